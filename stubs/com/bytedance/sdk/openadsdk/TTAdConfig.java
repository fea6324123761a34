// Stand-in for the Pangle/CSJ SDK configuration (com.bytedance.sdk.openadsdk, not served); setter names as the app writes them.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    String appName;
    TTCustomController customController;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        /** App id. */
        public Builder ﻝبـق(String appId) {
            config.appId = appId;
            return this;
        }

        /** App name. */
        public Builder ﺯﺵتﻝ(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder ثيغه(boolean value) {
            return this;
        }

        public Builder ﻝجﻭق(boolean value) {
            return this;
        }

        public Builder ﺙلﺩج(boolean value) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        /** Builds the config. */
        public TTAdConfig بﺙذن() {
            return config;
        }
    }
}
