// Stand-in for a Pangle/CSJ splash ad (com.bytedance.sdk.openadsdk, not served): a placeholder view that reports
// its show once attached and closes after AdStandin.PLAY_MILLIS (type 2) or when tapped (skip, type 1).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A text placeholder, not a real ad: show fires once, on first attach with a listener set; close
 * fires once, type 1 on tap, 2 after PLAY_MILLIS.
 */
public class CSJSplashAd {
    private final View splashView;
    private SplashAdListener listener;
    private boolean shown;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }

    CSJSplashAd(Context context) {
        splashView = AdStandin.placeholder(context, "开屏广告");
        splashView.setOnClickListener(v -> close(1));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown || listener == null) return;
                shown = true;
                listener.onSplashAdShow(CSJSplashAd.this);
                AdStandin.MAIN.postDelayed(() -> close(2), AdStandin.PLAY_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void close(int type) {
        if (closed || listener == null) return;
        closed = true;
        listener.onSplashAdClose(this, type);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationBaseManager getMediationManager() {
        return MediationBaseManager.INSTANCE;
    }
}
