// Stand-in for the Pangle/CSJ load type (com.bytedance.sdk.openadsdk, not served).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
