// Stand-in for the Pangle/CSJ ad SDK entry point (com.bytedance.sdk.openadsdk, not served): a plain ad stand-in
// that never pays. init and start succeed; the ad manager loads placeholder ads (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        ready = true;
        AdStandin.MAIN.post(callback::success);
    }

    /** Whether start() has run (the SDK is ready to load ads). */
    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
