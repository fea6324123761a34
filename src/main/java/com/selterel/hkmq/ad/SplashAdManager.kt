/*
 * Loads two splash ads in parallel through the ad SDK and shows them one after the other in a
 * given container. loadSplashAds starts both requests. Each load's render result sets that ad's
 * status code and finished flag, and the caller's callback runs once both flags are set.
 * showSplashAd later reads the status codes: a loaded first ad is shown, its close leads on to the
 * second, and the final callback reports whether the second ad was shown. The reset methods must
 * run before each reload so ids, ads and flags start fresh, and close events pass through
 * two-second cooldowns.
 */
package com.selterel.hkmq.ad

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.selterel.hkmq.entity.AdShowSuccessInfo
import com.selterel.hkmq.utils.AdConfigUtil
import com.selterel.hkmq.utils.EventReporter
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.bury.SplashAdTracker

object SplashAdManager {
    /**
     * Holds the ad that finished rendering; reset sets it back to null, and showFirstAd reads it
     * for both the listener and the view.
     */
    var firstSplashAd: CSJSplashAd? = null
    /**
     * Code id sent in the first AdSlot and passed to every tracker call for this ad; only
     * resetFirstSplashAd sets it.
     */
    var firstAdId: String = ""
    var firstAdName: String = ""
    // -1 未加载, 0 加载成功, 1 加载失败
    var firstAdStatus = -1
    var secondSplashAd: CSJSplashAd? = null
    var secondAdId: String = ""
    var secondAdName: String = ""
    // -1 未加载, 0 加载成功, 1 加载失败
    var secondAdStatus = -1
    /**
     * Gates runFirstCooldown: true lets the next close through, false drops it until a posted
     * reopen runs.
     */
    private var firstCooldownOpen = true
    private var secondCooldownOpen = true

    // 第一个开屏广告加载流程已结束（成功或失败）
    private var firstLoadFinished = false
    // 第二个开屏广告加载流程已结束（成功或失败）
    private var secondLoadFinished = false

    /**
     * @param splashFirstAdId        　穿山甲广告id
     * @param splashFirstAdName      　广告名称
     * @description  　重置开屏广告数据
     */
    fun resetFirstSplashAd(splashFirstAdId: String, splashFirstAdName: String) {
        // Clearing the ad and putting the status back to -1 stops showSplashAd from showing an ad
        // left over from an earlier load.
        firstSplashAd = null
        firstAdId = splashFirstAdId
        firstAdName = splashFirstAdName
        firstAdStatus = -1
        // Must be false again, or invokeIfBothLoaded would fire as soon as only one of the new
        // loads ends.
        firstLoadFinished = false
    }

    /**
     * @param splashSecondAdId        　穿山甲广告id
     * @param splashSecondAdName      　广告名称
     * @description  　重置开屏广告数据
     */
    fun resetSecondSplashAd(splashSecondAdId: String, splashSecondAdName: String) {
        secondSplashAd = null
        secondAdId = splashSecondAdId
        secondAdName = splashSecondAdName
        secondAdStatus = -1
        secondLoadFinished = false
    }

    /**
     * Called from every load outcome of both ads. Whichever ad ends first finds the other flag
     * still false and does nothing, so call runs on the later outcome. Example: the first ad
     * fails, then the second renders; call runs once, at the second.
     */
    private fun invokeIfBothLoaded(call: VoidCall) {
        if (firstLoadFinished && secondLoadFinished) {
            Logger.logDebug("开屏-------2个广告全部处理完")
            call()
        }
    }

    /**
     * Attaches the listener, then moves the ad's view into splashContainer. call does not run when
     * the view is added; it runs from the close callback, through runFirstCooldown.
     */
    fun showFirstAd(splashContainer: FrameLayout, call: VoidCall) {
        splashContainer.visibility = View.VISIBLE
        firstSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                firstSplashAd = ad
                val showEcpm = ad.mediationManager.showEcpm
                // Show tracking falls back to "0.0" when no eCPM is given, while load tracking
                // falls back to an empty string; the report below still gets the raw, possibly
                // null value.
                val ecpm = if (showEcpm?.ecpm == null) "0.0" else showEcpm.ecpm
                val sdkName = showEcpm?.sdkName ?: "csj"
                SplashAdTracker.trackSplashAdShow(firstAdId, firstAdName, ecpm, sdkName)
                val info = AdShowSuccessInfo(
                    adPlatform = sdkName,
                    mediationPlatform = "GroMore",
                    adId = firstAdId,
                    adType = 2,
                    adEcpm = showEcpm?.ecpm,
                    currencyType = "CNY",
                    isRendered = true
                )
                EventReporter.reportAdShowSuccess(info)
            }

            override fun onSplashAdClose(ad: CSJSplashAd, adType: Int) {
                Logger.logDebug("onSplashAdClose")
                // The cooldown lets call, which moves on to the second ad, run only once for close
                // events that arrive within two seconds.
                runFirstCooldown(call)
            }

            override fun onSplashAdClick(ad: CSJSplashAd) {
                val sdkName = ad.mediationManager.showEcpm?.sdkName
                SplashAdTracker.trackSplashAdClick(firstAdId, firstAdName, sdkName ?: "csj")
            }
        })

        // A View can have only one parent, so it is taken out of any earlier one first;
        // removeAllViews clears every child of that parent, not only this view.
        val view = firstSplashAd?.splashView
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeAllViews()
        }
        splashContainer.removeAllViews()
        splashContainer.addView(view)
    }


    /**
     * Example: first status 0, second status 1; the first ad shows, and call(false) runs after it
     * closes. First status 1, second status 0; the second ad shows at once, and call(true) runs
     * after it closes.
     */
    fun showSplashAd(splashContainer: FrameLayout, call: (Boolean) -> Unit) {
        if (firstAdStatus == 0) {
            showFirstAd(splashContainer) {
                Logger.logDebug("开屏广告1显示成功")
                showSecondIfReady(splashContainer, call)
            }
        } else {
            showSecondIfReady(splashContainer, call)
        }
    }

    /**
     * Both loads run at the same time. call fires once firstLoadFinished and secondLoadFinished are
     * both set, whether each load succeeded or failed. Reset both ads before reloading so the flags
     * start false again.
     */
    fun loadSplashAds(context: Context, call: VoidCall) {
        //第一个广告
        loadFirstSplashAd(context, {
            firstLoadFinished = true
            invokeIfBothLoaded(call)
        }, {
            firstLoadFinished = true
            invokeIfBothLoaded(call)
        })
        //加载第二个广告  预加载
        loadSecondSplashAd(context, {
            secondLoadFinished = true
            invokeIfBothLoaded(call)
        }, {
            secondLoadFinished = true
            invokeIfBothLoaded(call)
        })
    }

    /**
     * @description　　　加载第一个开屏广告
     */
    fun loadFirstSplashAd(context: Context, onLoaded: VoidCall, onFailed: VoidCall) {
        // The screen size is given as the accepted image size, and the load call gets a timeout
        // argument of 15000.
        val screenWidth = AdConfigUtil.getScreenWidth(context)
        val screenHeight = AdConfigUtil.getScreenHeight(context)
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        // Tracked before the load call, so the request is recorded even when the load then fails.
        SplashAdTracker.trackSplashAdRequest(firstAdId, firstAdName)
        //创建开屏广告请求参数AdSlot
        val adSlot =
            AdSlot.Builder()
                .setCodeId(firstAdId)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()
        //请求广告
        adNative
            .loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                // Success counts only here, after rendering. onSplashLoadSuccess is empty, so an
                // ad that loads but fails to render ends in onSplashRenderFail.
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    val bestEcpm = ad.mediationManager.bestEcpm
                    val ecpm = if (bestEcpm.ecpm == null) "" else bestEcpm.ecpm
                    val sdkName = if (bestEcpm.sdkName == null) "csj" else bestEcpm.sdkName
                    SplashAdTracker.trackSplashAdLoadSuccess(
                        firstAdId,
                        firstAdName,
                        ecpm,
                        sdkName
                    )
                    // The ad is stored before onLoaded runs, so when the loadSplashAds callback
                    // fires, status 0 comes with a non-null ad.
                    firstSplashAd = ad
                    firstAdStatus = 0
                    onLoaded()
                }

                override fun onSplashLoadFail(csjAdError: CSJAdError) {
                    SplashAdTracker.trackSplashAdLoadError(firstAdId, firstAdName, csjAdError)
                    // Status 1 makes showSplashAd skip this ad; firstSplashAd stays as the reset
                    // left it.
                    firstAdStatus = 1
                    onFailed()
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                }

                // A render failure ends the load like a load failure: status 1, then onFailed.
                override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                    SplashAdTracker.trackSplashAdLoadError(firstAdId, firstAdName, csjAdError)
                    firstAdStatus = 1
                    onFailed()
                }

            }, 15000)
    }

    /**
     * @description　　　加载第二个开屏广告
     */
    fun loadSecondSplashAd(context: Context, onLoaded: VoidCall, onFailed: VoidCall) {
        // Same steps as loadFirstSplashAd, reading and writing the second-ad fields instead.
        val screenWidth = AdConfigUtil.getScreenWidth(context)
        val screenHeight = AdConfigUtil.getScreenHeight(context)
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        SplashAdTracker.trackSplashAdRequest(secondAdId, secondAdName)
        //创建开屏广告请求参数AdSlot
        val adSlot =
            AdSlot.Builder()
                .setCodeId(secondAdId)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()
        //请求广告

        adNative
            .loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {

                    val bestEcpm = ad.mediationManager.bestEcpm
                    val ecpm = if (bestEcpm.ecpm == null) "" else bestEcpm.ecpm
                    val sdkName = if (bestEcpm.sdkName == null) "csj" else bestEcpm.sdkName
                    SplashAdTracker.trackSplashAdLoadSuccess(
                        secondAdId,
                        secondAdName,
                        ecpm,
                        sdkName
                    )
                    // showSecondIfReady tests only this status before it uses the stored ad.
                    secondSplashAd = ad
                    secondAdStatus = 0
                    onLoaded()
                }

                override fun onSplashLoadFail(csjAdError: CSJAdError) {
                    SplashAdTracker.trackSplashAdLoadError(
                        secondAdId, secondAdName, csjAdError
                    )
                    secondAdStatus = 1
                    onFailed()
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                }

                // As with the first ad, a render failure calls onFailed.
                override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                    SplashAdTracker.trackSplashAdLoadError(
                        secondAdId, secondAdName, csjAdError
                    )
                    secondAdStatus = 1
                    onFailed()
                }

            }, 15000)
    }


    // 关闭回调2秒内只处理一次
    private fun runFirstCooldown(call: VoidCall) {
        // Each call posts its own reopen two seconds later. Example: closes at 0 ms and 500 ms;
        // the first runs call and the second is dropped. The reopen posted at 0 ms fires at 2000
        // ms, and the one posted at 500 ms fires again at 2500 ms.
        if (firstCooldownOpen) {
            call()
        }
        firstCooldownOpen = false
        // Handler() with no argument binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        Handler().postDelayed({
            firstCooldownOpen = true
        }, 2000)
    }

    /**
     * Same steps as showFirstAd, for the second ad. Its close goes through runSecondCooldown,
     * whose flag is separate from the first ad's.
     */
    fun showSecondAd(splashContainer: FrameLayout, call: VoidCall) {
        splashContainer.visibility = View.VISIBLE
        secondSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                secondSplashAd = ad
                val showEcpm = ad.mediationManager.showEcpm
                val ecpm = if (showEcpm?.ecpm == null) "0.0" else showEcpm.ecpm
                val sdkName = showEcpm?.sdkName ?: "csj"
                SplashAdTracker.trackSplashAdShow(secondAdId, secondAdName, ecpm, sdkName)
                val info = AdShowSuccessInfo(
                    adPlatform = sdkName,
                    mediationPlatform = "GroMore",
                    adId = secondAdId,
                    adType = 2,
                    adEcpm = showEcpm?.ecpm,
                    currencyType = "CNY",
                    isRendered = true
                )
                EventReporter.reportAdShowSuccess(info)
            }

            override fun onSplashAdClick(ad: CSJSplashAd) {
                val sdkName = ad.mediationManager.showEcpm?.sdkName
                SplashAdTracker.trackSplashAdClick(secondAdId, secondAdName, sdkName ?: "csj")
            }

            override fun onSplashAdClose(ad: CSJSplashAd, adType: Int) {
                Logger.logDebug("showSplashTwoAd,onSplashAdClose")
                runSecondCooldown(call)
            }
        })

        val view = secondSplashAd?.splashView
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeAllViews()
        }
        splashContainer.removeAllViews()
        splashContainer.addView(view)
    }

    private fun showSecondIfReady(
        splashContainer: FrameLayout,
        call: FireListen
    ) {

        // Only status 0 counts as ready. Both -1 (still loading or never loaded) and 1 (failed)
        // report false at once without touching the container.
        if (secondAdStatus == 0) {
            showSecondAd(splashContainer) {
                Logger.logDebug("开屏广告2显示成功")
                call(true)
            }
        } else {
            call(false)
        }
    }

    // 关闭回调2秒内只处理一次
    private fun runSecondCooldown(call: VoidCall) {
        // This flag is separate from the first ad's, so closing the first ad does not block the
        // second ad's close within the same two seconds.
        if (secondCooldownOpen) {
            call()
        }
        secondCooldownOpen = false
        Handler().postDelayed({
            secondCooldownOpen = true
        }, 2000)
    }
}
