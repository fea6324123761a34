// Stand-in for a Pangle/CSJ feed ad (com.bytedance.sdk.openadsdk, not served): a placeholder view that reports
// render success, a show when it is attached and a click when tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A text placeholder stands in for the real ad; onAdShow fires on each attach and onAdClick on
 * each tap, but only while a listener is set.
 */
public class TTFeedAd {
    private final View adView;
    private MediationExpressRenderListener listener;

    TTFeedAd(Context context) {
        adView = AdStandin.placeholder(context, "信息流广告");
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return MediationBaseManager.INSTANCE;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void render() {
        AdStandin.MAIN.post(() -> {
            if (listener != null) listener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight(), true);
        });
    }
}
