package com.selterel.hkmq.entity

/**
 * WiFi 列表项; wifiCheck 为已连接
 */
data class WifiInfo(
    val id: Int,
    val wifiName: String,
    var wifiCheck: Boolean,
    var wifiDesc: String,
    var colorStr: String
)
