/*
 * Saves device brand, OS version and app version as preset properties in SpStore, then initialises
 * EventReporter. Later events are handed to EventReporter on IO coroutines.
 */
package com.selterel.hkmq.utils.bury

import com.blankj.utilcode.util.GsonUtils
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.utils.DeviceInfo
import com.selterel.hkmq.utils.EventReporter
import com.selterel.hkmq.utils.SpStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 数数埋点：初始化时保存预置属性，事件经 EventReporter 上报
 */
object AnalyticsManager {

    fun init() {
        // EventReporter.getPresetProperties 用Gson读回这份JSONObject
        val preset = JSONObject()
            .put("_manufacturer", DeviceInfo.getBrand())
            .put("_os_version", DeviceInfo.getOsVersion())
            .put("_app_version", DeviceInfo.getVersionName(MyApplication.context))
        // Stored before EventReporter.init is called, so the presets already exist by the time it
        // runs.
        SpStore.putString("solar_preset_properties", GsonUtils.toJson(preset))
        EventReporter.init()
    }

    /**
     * 复制参数后在IO线程上报，调用方之后可以继续修改自己的map
     */
    fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // A shallow copy: the map itself is copied, but any mutable values inside it are still
        // shared with the caller.
        val copy = HashMap(params)
        // Each event runs in its own GlobalScope coroutine on the IO dispatcher. It outlives the
        // caller, and two events are not guaranteed to be sent in call order.
        GlobalScope.launch(Dispatchers.IO) {
            EventReporter.trackEvent(eventName, copy)
        }
    }
}
