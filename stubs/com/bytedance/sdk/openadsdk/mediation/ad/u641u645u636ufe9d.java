// Stand-in for the Pangle/CSJ (GroMore) feed mediation options (not served), under the class name the app imports.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class u641u645u636ufe9d {

    public static class ufeafufeb5u62aufedd {
        private final MediationAdSlot slot = new MediationAdSlot();

        /** An extra option for one network. */
        public ufeafufeb5u62aufedd ﺯﺵتﻝ(String key, Object value) {
            slot.extras.put(key, value);
            return this;
        }

        /** Builds the options. */
        public MediationAdSlot ﻝبـق() {
            return slot;
        }
    }
}
