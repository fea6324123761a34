// Stand-in for the Kuaishou ad SDK configuration (com.kwad.sdk.api, not served).
package com.kwad.sdk.api;

public class SdkConfig {
    KsCustomController customController;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder customController(KsCustomController controller) {
            config.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
