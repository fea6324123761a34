/*
 * Six widget types, numbered 0 to 5 in declaration order.
 */
package com.selterel.hkmq.enums

/**
 * 桌面小组件类型，int 为 AliveWidgetManager 保存添加标识时使用的编号
 */
enum class AppWidgetType(val int: Int) {
    APP_WIDGET_ZERO(0),
    APP_WIDGET_ONE(1),
    APP_WIDGET_TWO(2),
    APP_WIDGET_THREE(3),
    APP_WIDGET_FOUR(4),
    APP_WIDGET_FIVE(5)
}
