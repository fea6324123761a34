package com.selterel.hkmq.entity

/**
 * 加速线路
 */
data class PowerRouteInfo(val id: Int, val routeName: String, var isRouteCheck: Boolean)
