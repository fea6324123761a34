/*
 * Formats a millisecond timestamp with the given SimpleDateFormat pattern; a null timestamp or an
 * invalid pattern throws, and the catch turns that into an empty string.
 */
package com.selterel.hkmq.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {

    fun format(timestamp: Long?, pattern: String): String {
        return try {
            val date = Date(timestamp!!)
            val sdf = SimpleDateFormat(pattern)
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }
}
