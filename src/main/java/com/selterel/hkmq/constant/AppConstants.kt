/*
 * The report URL is the base plus report, so a configured base needs its trailing slash.
 */
package com.selterel.hkmq.constant

object AppConstants {
    /**
     * 后台地址：系统属性 hkmq.backend.url，未设置时为本机的后台服务
     */
    fun getBaseUrl(): String = System.getProperty("hkmq.backend.url") ?: "http://127.0.0.1:18080/"

    /**
     * 埋点事件上报地址
     */
    fun getReportUrl(): String = getBaseUrl() + "report"
}
