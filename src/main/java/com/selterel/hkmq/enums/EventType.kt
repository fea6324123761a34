/*
 * Four events, each paired with a lowercase snake_case name.
 */
package com.selterel.hkmq.enums

/**
 * 埋点事件名
 */
enum class EventType(val value: String) {
    AppStart("app_start"),
    Popup("popup_event"),
    AppEvent("app_event"),
    Click("app_click")
}
