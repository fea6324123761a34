/*
 * Runs after privacy consent. It first persists the isApplicationInitSdk flag and tells
 * ActivityLifecycleManager, then starts analytics, the ad SDK and the WeChat API registration, in
 * that order.
 */
package com.selterel.hkmq.utils

import com.selterel.hkmq.ad.AdSdkInitializer
import com.selterel.hkmq.utils.bury.AnalyticsManager
import com.wechat.manager.ActivityLifecycleManager
import com.wechat.manager.WxApiManager

/**
 * 同意隐私协议后初始化各SDK；记录已同意，之后冷启动由 ActivityLifecycleManager 初始化
 */
object SdkInitializer {
    fun initialize() {
        SpStore.putBoolean("isApplicationInitSdk", true)
        ActivityLifecycleManager.updateSdkInitialized(true)
        AnalyticsManager.init()
        AdSdkInitializer.initAdSdk()
        WxApiManager.getApi().registerApp("YOUR_WX_APP_ID")
    }
}
