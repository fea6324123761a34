// Stand-in for a Pangle/CSJ full-screen video ad (com.bytedance.sdk.openadsdk, not served): shows a placeholder
// video once (AdStandin.playFullScreen).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Plays a text placeholder, not a video; a second show does nothing, and onSkippedVideo and
 * onAdVideoBarClick never fire.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown) return;
        shown = true;
        AdStandin.playFullScreen(activity, "全屏视频广告",
                () -> listener.onAdShow(), () -> listener.onVideoComplete(), () -> listener.onAdClose());
    }

    public MediationBaseManager getMediationManager() {
        return MediationBaseManager.INSTANCE;
    }
}
