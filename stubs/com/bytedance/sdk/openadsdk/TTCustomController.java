// Stand-in for the Pangle/CSJ privacy controller (com.bytedance.sdk.openadsdk, not served).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public Map<Object, Object> getUserPrivacyConfig() {
        return null;
    }

    public String getDevOaid() {
        return "";
    }
}
