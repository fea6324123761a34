/*
 * trim removes only leading and trailing whitespace; characters inside the value stay.
 */
package com.selterel.hkmq.net.interceptor.utils

object HeaderValueFormatter {
    /**
     * 去掉首尾空白（请求头值不能以空白开头或结尾）
     */
    fun format(value: String): String = value.trim()
}
