// Stand-in for the Pangle/CSJ (GroMore) mediation request options (not served); builder names as the app writes them.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    final Map<String, Object> extras = new HashMap<>();

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        /** Whether to mute. */
        public Builder بﺙذن(boolean muted) {
            return this;
        }

        /** A network's custom data. */
        public Builder ﺯﺵتﻝ(String network, String data) {
            slot.extras.put(network, data);
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }

        /** The same as build(). */
        public MediationAdSlot ﻝبـق() {
            return slot;
        }
    }
}
