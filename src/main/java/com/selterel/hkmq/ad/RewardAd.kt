/*
 * Loads a rewarded video through the TTAdSdk mediation layer, then shows it, reporting each stage
 * to SplashAdTracker. loadRewardAd stores the ad id and name in shared fields, builds the slot and
 * requests the ad. When the ad is cached and the mediation manager says it is ready, loadRewardAd
 * passes it to showRewardVideo. showRewardVideo attaches a listener that turns show, click, close
 * and error events into tracking calls and into the caller's adSuccess, adClose and adError
 * callbacks, then displays the ad. The id and name fields are shared across the whole object. A
 * second load started before the first ad shows therefore changes the values the first ad's events
 * report.
 */
package com.selterel.hkmq.ad

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.entity.AdShowSuccessInfo
import com.selterel.hkmq.utils.AdConfigUtil
import com.selterel.hkmq.utils.EventReporter
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.bury.SplashAdTracker

object RewardAd {

    /**
     * Written by loadRewardAd and read by the show and click listeners. Together with
     * currentAdName it holds the most recent load, which is not always the ad now on screen.
     */
    var currentAdId = ""
    var currentAdName = ""

    /**
     * Can also be called directly with an ad that is already loaded. It then reports under
     * whatever id and name the last loadRewardAd stored.
     */
    fun showRewardVideo(
        activity: Activity,
        rewardVideoAd: TTRewardVideoAd,
        adSuccess: (String) -> Unit,
        adError: () -> Unit,
        adClose: () -> Unit
    ) {
        // Local to each call, so every shown ad has its own click flag, which the listener below
        // captures and changes.
        var hasReportedClick = false
        rewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                // Reads the ecpm of the network that actually served the ad. If the info is null,
                // sdkName becomes "csj" and ecpm becomes an empty string, and that ecpm string is
                // what adSuccess receives.
                val ecpmInfo = rewardVideoAd.mediationManager.showEcpm
                val sdkName = ecpmInfo?.sdkName ?: "csj"
                val ecpm = ecpmInfo?.ecpm ?: ""
                SplashAdTracker.trackSplashAdShow(currentAdId, currentAdName, ecpm, sdkName)
                // Reports the show with the fixed labels "GroMore" and "CNY".
                EventReporter.reportAdShowSuccess(AdShowSuccessInfo(sdkName, "GroMore", currentAdId, 1, ecpm, "CNY", true))
                // adSuccess fires when the ad is shown, not when the video completes or the reward
                // is verified; those callbacks do nothing below.
                adSuccess.invoke(ecpm)
                Logger.logDebug("$currentAdName-激励广告成功")
            }

            override fun onAdVideoBarClick() {
                // 只上报一次
                if (!hasReportedClick) {
                    // Set before tracking, so repeated bar clicks during one show send only one
                    // click event.
                    hasReportedClick = true
                    val ecpmInfo = rewardVideoAd.mediationManager.showEcpm
                    val sdkName = ecpmInfo?.sdkName ?: "csj"
                    SplashAdTracker.trackSplashAdClick(currentAdId, currentAdName, sdkName)
                }
            }

            // The caller learns that viewing ended only through adClose.
            override fun onAdClose() {
                adClose.invoke()
            }

            override fun onVideoComplete() {
                // 用户看完激励视频时回调
            }

            override fun onVideoError() {
                Logger.logDebug("$currentAdName-激励广告失败--onVideoError")
                adError.invoke()
            }

            // The verification result is not passed to any caller callback.
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                // 激励视频服务端验证结果
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
            }

            override fun onSkippedVideo() {

            }
        })

        rewardVideoAd.showRewardVideoAd(activity)
    }

    fun loadRewardAd(
        activity: Activity,
        adId: String,
        adName: String,
        adSuccess: (String) -> Unit,
        adError: () -> Unit,
        adClose: () -> Unit
    ) {
        // Written before the request, so the show and click listeners report this load's id and
        // name.
        currentAdId = adId
        currentAdName = adName
        SplashAdTracker.trackSplashAdRequest(adId, adName)
        val rewardSlot =
            AdSlot.Builder()
                .setCodeId(adId)
                .setUserID(AdConfigUtil.getUserId(MyApplication.context))
                .setUserData(AdConfigUtil.getUserData(MyApplication.context))
                .setOrientation(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build()
        // The ad is requested with the given activity, and the same activity is later used to show
        // it.
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(rewardSlot, object : TTAdNative.RewardVideoAdListener {
                // A load error calls only adError; adSuccess and adClose are not called for this
                // request.
                override fun onError(code: Int, message: String?) {
                    Logger.logDebug("$currentAdName-激励广告失败--code:${code},msg:${message}")
                    adError.invoke()
                }

                // Nothing happens on first load; showing waits for onRewardVideoCached.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                }

                override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd?) {
                    // A null ad here leads to no callback at all, so the caller gets neither
                    // success nor error.
                    if (rewardVideoAd != null) {
                        //广告是否有效
                        val isReady = rewardVideoAd.mediationManager.isReady
                        // An ad that the mediation manager does not report as ready is never shown
                        // and counts as a failure.
                        if (!isReady) {
                            Logger.logDebug("$currentAdName-激励广告失败--加载成功")
                            adError.invoke()
                            return
                        }
                        // Load tracking uses bestEcpm and the adId and adName parameters. The show
                        // event later uses showEcpm and the shared fields, so the two events can
                        // report different values.
                        val ecpmInfo = rewardVideoAd.mediationManager.bestEcpm
                        val ecpm = ecpmInfo.ecpm ?: ""
                        val sdkName = ecpmInfo.sdkName ?: "csj"
                        SplashAdTracker.trackSplashAdLoadSuccess(adId, adName, ecpm, sdkName)
                        showRewardVideo(activity, rewardVideoAd, adSuccess, adError, adClose)
                    }
                }

                override fun onRewardVideoCached() {

                }
            })
    }
}
