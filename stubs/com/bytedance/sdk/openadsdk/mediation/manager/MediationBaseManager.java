// Stand-in for the Pangle/CSJ (GroMore) mediation manager of a loaded ad (not served): the stand-in never pays,
// so every ad is ready and its ecpm is "0" from network "csj".
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    public static final MediationBaseManager INSTANCE = new MediationBaseManager();
    private static final EcpmInfo ECPM = new EcpmInfo();

    public static class EcpmInfo {
        public String getSdkName() {
            return "csj";
        }

        public String getEcpm() {
            return "0";
        }
    }

    public boolean isReady() {
        return true;
    }

    public EcpmInfo getShowEcpm() {
        return ECPM;
    }

    public EcpmInfo getBestEcpm() {
        return ECPM;
    }
}
