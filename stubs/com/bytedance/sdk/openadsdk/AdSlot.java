// Stand-in for the Pangle/CSJ ad request (com.bytedance.sdk.openadsdk, not served); builder names as the app writes them.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId = "";
    int width;
    int height;
    String userId;
    String userData;
    MediationAdSlot mediationAdSlot;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /** Slot (code) id. */
        public Builder ﻝجﻭق(String codeId) {
            slot.codeId = codeId == null ? "" : codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        /** User id and user data carried by the request. */
        public Builder ﺹﻅﻍز(String userId, String userData) {
            slot.userId = userId;
            slot.userData = userData;
            return this;
        }

        /** Orientation. */
        public Builder ﻝفﻱه(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            slot.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return slot;
        }

        /** The same as build(). */
        public AdSlot ﻝبـق() {
            return slot;
        }
    }
}
