// Stand-in for the Pangle/CSJ ad loader (com.bytedance.sdk.openadsdk, not served): every load answers on the
// main looper, with a placeholder ad, or with an error code when the slot id is empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load answers on the main looper with one placeholder ad, or ERROR_EMPTY_SLOT_ID when the
 * slot is null or its code id empty; unlike the real SDK, nothing is fetched.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        /** The splash ad is loaded and rendered, ready to show. */
        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        /** The video is cached and ready to show. */
        void onRewardVideoCached(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private static boolean empty(AdSlot slot) {
        return slot == null || slot.codeId.isEmpty();
    }

    private static final String EMPTY_MSG = "slot id is empty";

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        AdStandin.MAIN.post(() -> {
            if (empty(slot)) {
                listener.onError(AdStandin.ERROR_EMPTY_SLOT_ID, EMPTY_MSG);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            ads.add(new TTFeedAd(context));
            listener.onFeedAdLoad(ads);
        });
    }

    /**
     * timeout is ignored here, so this splash never fails by timing out as the real SDK's can.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        AdStandin.MAIN.post(() -> {
            if (empty(slot)) {
                listener.onSplashLoadFail(new CSJAdError(AdStandin.ERROR_EMPTY_SLOT_ID, EMPTY_MSG));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdStandin.MAIN.post(() -> {
            if (empty(slot)) {
                listener.onError(AdStandin.ERROR_EMPTY_SLOT_ID, EMPTY_MSG);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdStandin.MAIN.post(() -> {
            if (empty(slot)) {
                listener.onError(AdStandin.ERROR_EMPTY_SLOT_ID, EMPTY_MSG);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
