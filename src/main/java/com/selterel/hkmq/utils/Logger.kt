/*
 * Each method ignores its message, so a log call has no effect beyond building its argument.
 */
package com.selterel.hkmq.utils

/**
 * 日志工具，当前不输出任何内容
 */
object Logger {
    fun log(message: String) {
    }

    fun logInfo(message: String?) {
    }

    fun logDebug(message: String?) {
    }

}
