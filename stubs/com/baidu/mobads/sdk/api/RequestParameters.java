// Stand-in for Baidu mobads request parameters (com.baidu.mobads.sdk.api, not served): options handed to the ad mediation stand-in.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    int downloadAppConfirmPolicy;

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder downloadAppConfirmPolicy(int policy) {
            parameters.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
