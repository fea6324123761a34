/*
 * Starts splash ads once the ad SDK is ready and routes the request by start type. startSplash
 * wraps the work in showWithRetry, which runs it right away if the SDK is ready, or re-checks on a
 * delay while retry is allowed. Types 0 and 1 choose a pair of first and second ad ids from the
 * stored "is_first" flag, register them with SplashAdManager, load both, and then show into the
 * container before calling loadCall. Types 2 and 5 go to their own handlers, and any other type
 * runs nothing.
 */
package com.selterel.hkmq.ad

import android.content.Context
import android.os.Handler
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.SpStore

object SplashAd {

    /**
     * Shared by every showWithRetry call, so overlapping retries draw on one budget of 3; it goes
     * back to 0 on success or when retrying stops.
     */
    var restartCount = 0 //重启次数

    fun startSplash(
        context: Context,
        splashContainer: FrameLayout,
        startType: Int,
        retry: Boolean? = false,
        loadCall: () -> Unit,
        call: (Boolean) -> Unit
    ) {
        // If the SDK never becomes ready, neither loadCall nor call is invoked.
        showWithRetry(retry) {
            // 0：冷启动，1：热启动，2：自然量用户，5：拉活用户
            when (startType) {
                // Both values take the same loading path; only the logged name differs.
                0, 1 -> {
                    val typeName = if (startType == 0) "冷启动" else "热启动"

                    Logger.logDebug(typeName)

                    loadSplashAd(context, splashContainer, loadCall, call)
                }

                2 -> {
                    Logger.logDebug("自然量用户广告")
                    showNaturalAdImpl(context, splashContainer, loadCall, call)
                }

                5 -> {
                    Logger.logDebug("拉活用户广告")
                    showWakeUpAdImpl(context, splashContainer, loadCall, call)
                }
            }
        }
    }

    /**
     * With retry true, the check repeats every 500 ms up to 3 times, so at most 4 attempts over
     * about 1.5 s. Otherwise block is dropped without any callback. Handler() binds to the calling
     * thread's looper, so the call must come from a looper thread.
     */
    fun showWithRetry(retry: Boolean?, block: () -> Unit) {
        // Example: not ready on two checks and ready on the third: the count goes 0, 1, 2, then
        // block runs and the count returns to 0.
        if (TTAdSdk.isSdkReady()) {
            block()
            Logger.logDebug("restartCount:$restartCount")

            //初始化成功，将重启次数置为0
            restartCount = 0
        } else if (retry == true && restartCount < 3) {
            //初始化失败，判断是否需要重启
            restartCount++
            Logger.logDebug("restartCount:$restartCount")
            //重启
            Handler().postDelayed({
                // Each retry reuses the same flag and block, so block runs at most once per
                // startSplash call.
                showWithRetry(retry, block)
            }, 500)
        } else {
            //不再重启，置为0
            restartCount = 0
        }
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd(
        context: Context,
        splashContainer: FrameLayout,
        loadCall: () -> Unit,
        call: (Boolean) -> Unit
    ) {
        // Defaults to 1 when the key is absent; any other stored value selects the second pair of
        // ids.
        val isFirst = SpStore.getInt("is_first", 1)

        if (isFirst == 1) {
            SplashAdManager.resetFirstSplashAd("104168799", "首日开屏广告")

            SplashAdManager.resetSecondSplashAd("104170609", "首日开屏广告2")
        }else{
            SplashAdManager.resetFirstSplashAd("104170905", "非首日开屏广告")
            SplashAdManager.resetSecondSplashAd("104169845", "非首日开屏广告2")
        }

        // Showing and loadCall happen only when loadSplashAds invokes this callback, and the ad is
        // shown before loadCall runs.
        SplashAdManager.loadSplashAds(context) {
            SplashAdManager.showSplashAd(splashContainer, call)

            loadCall.invoke()
        }
    }

    private fun showWakeUpAdImpl(
        context: Context,
        splashContainer: FrameLayout,
        loadCall: () -> Unit,
        call: (Boolean) -> Unit
    ) {
        // TODO: 加载拉活用户开屏广告
    }

    private fun showNaturalAdImpl(
        context: Context,
        splashContainer: FrameLayout,
        loadCall: () -> Unit,
        call: (Boolean) -> Unit
    ) {
        // TODO: 加载自然量用户开屏广告
    }
}
