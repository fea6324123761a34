/*
 * Loads a full-screen video ad for a given ad id, shows it as soon as the SDK delivers it, and
 * reports request, load, show and click events. loadAd saves the id and name in object-level
 * fields, builds the slot and starts the load. The first load callback to deliver an ad passes it
 * to presentAd, which attaches the interaction listener and shows the ad. The caller hears back
 * through adError on a load error, adSuccess with the best eCPM after the ad is presented, and
 * adClose when the ad closes. The show and click reports read the shared id and name fields, so
 * they reflect the most recent loadAd call.
 */
package com.selterel.hkmq.ad

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.entity.AdShowSuccessInfo
import com.selterel.hkmq.utils.AdConfigUtil
import com.selterel.hkmq.utils.EventReporter
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.bury.SplashAdTracker

object FullScreenVideoAd {

    /**
     * Overwritten by every loadAd call and read later in presentAd's show and click callbacks, so
     * a second load started before the first ad shows makes the first ad report the newer id and
     * name.
     */
    private var currentAdId = ""
    private var currentAdName = ""

    private fun presentAd(
        activity: Activity,
        ad: TTFullScreenVideoAd,
        adClose: () -> Unit
    ) {
        // Held per presented ad, so each ad reports at most one click to the tracker; repeated bar
        // clicks only log.
        var isBarClicked = false
        ad.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // showEcpm may be null; the tracker then gets "csj" and an empty eCPM string,
                // while AdShowSuccessInfo gets "csj" and a null eCPM, because it takes
                // transAd?.ecpm without a fallback.
                val transAd = ad.mediationManager.showEcpm
                val sdkName = transAd?.sdkName ?: "csj"
                val ecpm = transAd?.ecpm ?: ""
                SplashAdTracker.trackSplashAdShow(
                    currentAdId,
                    currentAdName,
                    ecpm,
                    sdkName
                )
                val succ = AdShowSuccessInfo(
                    sdkName,
                    "GroMore",
                    currentAdId,
                    3,
                    transAd?.ecpm,
                    "CNY",
                    true
                )
                EventReporter.reportAdShowSuccess(succ)


                Logger.logDebug("$currentAdName---广告显示成功")
            }

            override fun onAdVideoBarClick() {
                if (!isBarClicked) {
                    isBarClicked = true
                    val transAd = ad.mediationManager.showEcpm
                    val sdkName = transAd?.sdkName ?: "csj"
                    SplashAdTracker.trackSplashAdClick(
                        currentAdId,
                        currentAdName,
                        sdkName
                    )
                }
                Logger.logDebug("onAdVideoBarClick")
            }

            override fun onAdClose() {
                Logger.logDebug("onAdClose")
                // This is the only interaction that reaches the caller; completion and skip below
                // are logged and nothing more.
                adClose()
            }

            override fun onVideoComplete() {
                Logger.logDebug("onVideoComplete")
            }

            override fun onSkippedVideo() {
                Logger.logDebug("onSkippedVideo")
            }
        })
        // The listener is set first so that it is in place when showing starts.
        ad.showFullScreenVideoAd(activity)
    }

    fun loadAd(
        activity: Activity,
        adId: String,
        adName: String,
        adSuccess: (String) -> Unit,
        adError: () -> Unit,
        adClose: () -> Unit
    ) {
        // These are set before the request so that this ad's show and click callbacks in presentAd
        // report this call's id and name.
        currentAdId = adId
        currentAdName = adName

        SplashAdTracker.trackSplashAdRequest(adId, adName)

        // 创建广告位配置
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setUserID(AdConfigUtil.getAppId(MyApplication.context))
            .setUserData(AdConfigUtil.getAppKey(MyApplication.context))
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).build())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()


        // 获取广告加载管理器
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The SDK may answer one load through both callbacks below; only the first presents and
        // reports the ad.
        var presented = false

        mTTAdNative.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                // On failure only adError runs: no tracker event is sent and presented stays
                // false.
                override fun onError(code: Int, errorMsg: String) {
                    Logger.logDebug("$currentAdName---广告失败----onError,$code, $errorMsg")
                    adError()
                }

                // The variant without an argument does nothing; presenting happens only in the
                // overloads that receive the ad.
                override fun onFullScreenVideoCached() {
                }

                override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                    if (presented) return
                    presented = true
                    presentAd(activity, ttFullScreenVideoAd) {
                        adClose()
                    }

                    // The ad is shown before this check, so when mediationManager or bestEcpm is
                    // null the ad still plays, but neither load success is tracked nor adSuccess
                    // called.
                    val transAd = ttFullScreenVideoAd.mediationManager
                    if (transAd != null && transAd.bestEcpm != null) {
                        val oAdInfo = ttFullScreenVideoAd.mediationManager.bestEcpm
                        val sdkName = oAdInfo.sdkName ?: "csj"
                        val ecpm = oAdInfo.ecpm ?: ""

                        SplashAdTracker.trackSplashAdLoadSuccess(
                            adId,
                            adName,
                            ecpm,
                            sdkName
                        )
                        adSuccess(ecpm)
                    }
                }

                // Follows the same path as the cached callback plus a debug log; whichever of the
                // two runs first presents and reports, and the other returns at once.
                override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                    if (presented) return
                    presented = true
                    presentAd(activity, ttFullScreenVideoAd) {
                        adClose()
                    }

                    val transAd = ttFullScreenVideoAd.mediationManager
                    if (transAd != null && transAd.bestEcpm != null) {
                        val oAdInfo = ttFullScreenVideoAd.mediationManager.bestEcpm
                        val sdkName = oAdInfo.sdkName ?: "csj"
                        val ecpm = oAdInfo.ecpm ?: ""

                        SplashAdTracker.trackSplashAdLoadSuccess(
                            adId,
                            adName,
                            ecpm,
                            sdkName
                        )
                        adSuccess(ecpm)
                    }
                    Logger.logDebug("onFullScreenVideoAdLoad")
                }
            })
    }
}
