// Stand-in for the Pangle/CSJ feed ad request builder (not served), under the class name the app imports.
package com.bytedance.sdk.openadsdk.ufeafufeb5u62aufedd;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class ufeafufeb5u62aufedd_2 {
    private final AdSlot.Builder builder = new AdSlot.Builder();

    /** Slot (code) id. */
    public ufeafufeb5u62aufedd_2 ﻝجﻭق(String codeId) {
        builder.ﻝجﻭق(codeId);
        return this;
    }

    /** Accepted image size. */
    public ufeafufeb5u62aufedd_2 فمضﺝ(int width, int height) {
        builder.setImageAcceptedSize(width, height);
        return this;
    }

    /** Accepted express view size. */
    public ufeafufeb5u62aufedd_2 ﺹﻅﻍز(int width, int height) {
        return this;
    }

    /** Ad count. */
    public ufeafufeb5u62aufedd_2 ﺯﺵتﻝ(int count) {
        return this;
    }

    /** Mediation options. */
    public ufeafufeb5u62aufedd_2 ﺯكعض(MediationAdSlot mediationAdSlot) {
        builder.setMediationAdSlot(mediationAdSlot);
        return this;
    }

    /** Builds the request. */
    public AdSlot ﻝبـق() {
        return builder.build();
    }
}
