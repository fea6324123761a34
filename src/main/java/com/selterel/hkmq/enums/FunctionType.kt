/*
 * Four function types numbered 1 to 4; no type uses 0.
 */
package com.selterel.hkmq.enums

/**
 * 首页功能类型，由 AppConfig 记录，决定生成页调用的接口和结果页的样式
 */
enum class FunctionType(val type: Int) {
    FUN_PHOTO_TRANSFORM(1),
    FUN_PHOTO_DISCERN(2),
    FUN_SCAN(3),
    FUN_TEXT_TRANSFORM(4)
}
