/*
 * Wraps each business event into a one- or two-entry map and forwards it to
 * AnalyticsManager.trackEvent under its EventType name.
 */
package com.selterel.hkmq.utils.bury

import android.content.Context
import com.selterel.hkmq.enums.EventType

/**
 * 业务埋点
 */
object BuryReporter {
    /**
     * 弹窗事件：1 隐私弹窗展示，3 同意，4 不同意，14 进入首页
     */
    fun dispatchPopupEvent(type: Int) {
        AnalyticsManager.trackEvent(EventType.Popup.value, hashMapOf("popup_type" to type))
    }

    fun reportEvent(eventId: Int) {
        AnalyticsManager.trackEvent(EventType.AppEvent.value, hashMapOf("event_id" to eventId))
    }

    fun reportClick(context: Context, name: String) {
        // page is the simple class name of the context passed in, such as "WXEntryActivity" when
        // an activity of that class is passed.
        AnalyticsManager.trackEvent(
            EventType.Click.value,
            hashMapOf("click_name" to name, "page" to context.javaClass.simpleName)
        )
    }
}
