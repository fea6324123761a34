// Stand-in for Tencent GDT video options (com.qq.e.ads.cfg, not served): options handed to the ad mediation stand-in.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean autoPlayMuted;
    int autoPlayPolicy;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
