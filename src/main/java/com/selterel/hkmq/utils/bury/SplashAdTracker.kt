/*
 * Records splash-ad lifecycle events (request, fill, fail, show, click) to AnalyticsManager and,
 * for all but clicks, to EventReporter through sendEvent. Each track method clears the shared
 * paramMap and fills it through addAdIdentity or addEcpmInfo. It then passes the map to
 * AnalyticsManager, adds one label key named after the event, and hands the map to sendEvent.
 * Because paramMap is a single object-wide map, its contents last only until the next track call
 * clears it.
 */
package com.selterel.hkmq.utils.bury

import com.bytedance.sdk.openadsdk.CSJAdError
import com.selterel.hkmq.enums.EventType
import com.selterel.hkmq.utils.EcpmConverter
import com.selterel.hkmq.utils.EventReporter
import com.selterel.hkmq.utils.Logger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SplashAdTracker {
    var paramMap = HashMap<String, String>()
    const val retryLimit = 8
    fun trackSplashAdRequest(splashAdId: String, splashAdName: String) {
        Logger.logDebug("requestSplashAdBury ID： $splashAdId , Name：$splashAdName")
        paramMap.clear()
        addAdIdentity(splashAdId, splashAdName)
        // AnalyticsManager is called before the label key on the next line is added, so at this
        // point the map holds only ad_id and ad_name.
        AnalyticsManager.trackEvent("ad_request", paramMap)
        paramMap["ad_request"] = "广告请求"
        sendEvent("ad_request", paramMap) // 埋点上报
    }


    /**
     * Does not clear paramMap, so callers clear it first. It writes ad_id and ad_name, then the
     * ecpm string after EcpmConverter.centsToYuan, then the source.
     */
    fun addEcpmInfo(splashAdId: String, splashAdName: String, ecpm: String, adSource: String) {
        addAdIdentity(splashAdId, splashAdName)
        paramMap["ad_ecpm"] = EcpmConverter.centsToYuan(ecpm).toString()
        paramMap["ad_source"] = adSource
    }

    fun sendEvent(e: String, p: HashMap<String, String>) {
        // Runs in GlobalScope, so it is not tied to any screen's lifecycle. The AppStart event
        // with empty params always goes first, and the given event follows 300 ms later, with a
        // copy of p taken now, since the next track call clears and refills paramMap.
        val params = HashMap(p)
        GlobalScope.launch {
            EventReporter.trackEvent(
                EventType.AppStart.value,
                HashMap() // 自定义参数
            )
            delay(300)
            EventReporter.trackEvent(
                e,
                params // 自定义参数
            )
        }
    }

    // 广告点击
    fun trackSplashAdClick(splashAdId: String, splashAdName: String, adSource: String) {
        paramMap.clear()
        addAdIdentity(splashAdId, splashAdName)
        paramMap["ad_source"] = adSource
        // Clicks go only to AnalyticsManager: unlike the other track methods, this one adds no
        // label key and does not call sendEvent.
        AnalyticsManager.trackEvent("ad_click", paramMap)
    }

    // 广告加载成功
    fun trackSplashAdLoadSuccess(splashAdId: String, splashAdName: String, ecpm: String, adSource: String) {
        Logger.logDebug("loadSplashAdSuccessBury ID： $splashAdId , Name：$splashAdName")
        paramMap.clear()
        addEcpmInfo(splashAdId, splashAdName, ecpm, adSource)
        AnalyticsManager.trackEvent("ad_fill", paramMap)
        paramMap["ad_fill"] = "广告加载成功"
        sendEvent("ad_fill", paramMap)
    }

    fun addAdIdentity(splashAdId: String, splashAdName: String) {
        paramMap["ad_id"] = splashAdId
        paramMap["ad_name"] = splashAdName
    }

    // 广告加载失败
    fun trackSplashAdLoadError(splashAdId: String, splashAdName: String, csjAdError: CSJAdError) {
        Logger.logDebug("loadSplashAdErrorBury ID： $splashAdId , Name：$splashAdName")
        paramMap.clear()
        addAdIdentity(splashAdId, splashAdName)
        // Flattens the SDK error into one string, e.g. code 40001 with msg timeout gives
        // "code:40001 msg:timeout".
        paramMap["ad_fail_reason"] = "code:" + csjAdError.code + " msg:" + csjAdError.msg
        AnalyticsManager.trackEvent("ad_fail", paramMap)
        paramMap["ad_fail"] = "广告加载失败"
        sendEvent("ad_fail", paramMap)
    }

    // 广告显示
    fun trackSplashAdShow(splashAdId: String, splashAdName: String, ecpm: String, adSource: String) {
        Logger.logDebug("showSplashAdSuccessBury ID： $splashAdId , Name：$splashAdName ,  ecpm : $ecpm ")
        paramMap.clear()
        addEcpmInfo(splashAdId, splashAdName, ecpm, adSource)
        // At this call the map holds ad_id, ad_name, ad_ecpm and ad_source; ad_show is added
        // afterwards and reaches only the EventReporter copy.
        AnalyticsManager.trackEvent("ad_show", paramMap)
        paramMap["ad_show"] = "广告显示成功"
        sendEvent("ad_show", paramMap)
    }

}
