/*
 * Requests one feed ad through TTAdSdk with a mediation slot that carries per-network extra
 * options, then renders the first returned ad into the caller's container. loadFeedAd is the entry
 * point: it passes list[0] to renderExpressAd, which makes the container visible, attaches a
 * render listener and calls render. SplashAdTracker gets request, load-success, show and click
 * events keyed by the same adId and adName, and show is also sent to EventReporter. Load errors,
 * an empty list and render failures all report through the single adError callback as a message
 * string.
 */
package com.selterel.hkmq.ad

import android.app.Activity
import android.widget.FrameLayout
import android.view.View
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption
import com.selterel.hkmq.entity.AdShowSuccessInfo
import com.selterel.hkmq.utils.AdConfigUtil
import com.selterel.hkmq.utils.EventReporter
import com.selterel.hkmq.utils.bury.SplashAdTracker

/**
 * 信息流广告加载器
 * 封装 GroMore 信息流广告的加载与渲染逻辑
 */
object FeedAdLoader {

    /**
     * 渲染模板广告
     */
    private fun renderExpressAd(
        layout: FrameLayout,
        adId: String,
        adName: String,
        ad: TTFeedAd,
        adError: (String) -> Unit,
    ) {
        layout.visibility = View.VISIBLE
        // When the mediation manager is null, the method returns without a listener, without a
        // render call and without invoking adError, yet the container is already visible.
        val mediationManager = ad.mediationManager ?: return
        ad.setExpressRenderListener(object : MediationExpressRenderListener {
            override fun onAdClick() {
                // showEcpm is read at click time, and a null value still records the click, with
                // the source falling back to "csj".
                mediationManager.showEcpm.let { ecpm ->
                    val sdkName = ecpm?.sdkName ?: "csj"
                    SplashAdTracker.trackSplashAdClick(adId, adName, sdkName)
                }
            }

            // The tracker gets "0.0" when ecpm is null, while the report passes ecpm?.ecpm
            // unchanged. A missing sdkName becomes "csj" in both.
            override fun onAdShow() {
                mediationManager.showEcpm.let { ecpm ->
                    val adSource = ecpm?.sdkName ?: "csj"
                    SplashAdTracker.trackSplashAdShow(adId, adName, ecpm?.ecpm ?: "0.0", adSource)
                    EventReporter.reportAdShowSuccess(
                        AdShowSuccessInfo(
                            adPlatform = adSource,
                            mediationPlatform = "GroMore",
                            adId = adId,
                            adType = 6,
                            adEcpm = ecpm?.ecpm,
                            currencyType = "CNY",
                            isRendered = true
                        )
                    )
                }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                // A null message becomes an empty string, and the view and code are not passed on.
                adError.invoke(msg ?: "")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                // Load success reads bestEcpm rather than showEcpm, and a null ecpm becomes an
                // empty string here, unlike on show.
                val bestEcpm = mediationManager.bestEcpm
                SplashAdTracker.trackSplashAdLoadSuccess(adId, adName, bestEcpm?.ecpm ?: "", bestEcpm?.sdkName ?: "csj")
                val adView = ad.adView
                // Detaching first keeps addView from throwing when the ad view already has a
                // parent, and removeAllViews clears any earlier ad in the container.
                AdConfigUtil.detachFromParent(adView)
                layout.removeAllViews()
                layout.addView(adView)
            }

        })
        // Render starts only after the listener is attached, so its callbacks reach the handlers
        // above.
        ad.render()
    }

    /**
     * 加载信息流广告
     */
    fun loadFeedAd(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        adName: String,
        width: Int,
        height: Int,
        adError: (String) -> Unit,
    ) {
        // The request is tracked before the SDK call, so it is counted even when loading later
        // fails.
        SplashAdTracker.trackSplashAdRequest(adId, adName)
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The same width and height go to both the image and express view sizes, and only one ad
        // is requested.
        val builder = AdSlot.Builder().setCodeId(adId)
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(width, height)
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject(
                        "key_gdt_video_option",
                        VideoOption.Builder()
                            .setAutoPlayMuted(true)
                            .setAutoPlayPolicy(1)
                            .build()
                    )
                    .setExtraObject(
                        "key_baidu_request_parameters",
                        RequestParameters.Builder()
                            .downloadAppConfirmPolicy(2)
                            .build()
                    )
                    .setExtraObject("key_baidu_cache_video_only_wifi", true)
                    .setExtraObject("key_gdt_min_video_duration", 1000)
                    .setExtraObject("key_gdt_max_video_duration", 2000)
                    .setExtraObject(
                        "key_gdt_down_app_config_policy",
                        DownAPPConfirmPolicy.NOConfirm
                    )
                    .build()
            )
        adNative.loadFeedAd(builder.build(), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                adError.invoke(msg ?: "")
            }

            override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                // A null or empty list is reported as an error; otherwise only the first ad is
                // rendered and any others are ignored.
                if (list.isNullOrEmpty()) {
                    adError.invoke("没获取到广告列表")
                    return
                }
                renderExpressAd(container, adId, adName, list[0], adError)
            }
        })
    }
}
