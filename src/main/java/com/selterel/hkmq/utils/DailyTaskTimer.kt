/*
 * Records, per task type, when a daily task last ran as an epoch-millisecond string in SpStore,
 * and tells whether that task is due again today. Type 1 uses the user-info key and type 2 the
 * app-widget key. Other types read as empty, and writes to them do nothing.
 */
package com.selterel.hkmq.utils

import java.text.SimpleDateFormat
import java.util.Date

object DailyTaskTimer {
    private const val KEY_EVERY_DAY_ALIVE_APP_WIDGET = "everyDayAliveAppWidget"
    private const val KEY_EVERY_DAY_ALIVE_USER_INFO = "everyDayQueryUserInfo"

    fun getTimestamp(taskType: Int): String {
        return when (taskType) {
            1 -> getQueryUserInfoTime()
            2 -> getAliveAppWidgetTime()
            else -> ""
        }
    }

    fun recordQueryUserInfoTime() {
        setTimestamp(1)
    }


    fun setTimestamp(taskType: Int, timestamp: String? = null) {
        when (taskType) {
            1 -> setQueryUserInfoTime(timestamp)
            2 -> setAliveAppWidgetTime(timestamp)
        }
    }

    fun setAliveAppWidgetTime(timestamp: String?) {
        SpStore.putString(KEY_EVERY_DAY_ALIVE_APP_WIDGET, timestamp ?: System.currentTimeMillis().toString())
    }

    fun getAliveAppWidgetTime(): String {
        return SpStore.getString(KEY_EVERY_DAY_ALIVE_APP_WIDGET, "")
    }

    fun getQueryUserInfoTime(): String {
        return SpStore.getString(KEY_EVERY_DAY_ALIVE_USER_INFO, "")
    }

    /**
     * 未记录过时间，或记录的日期早于今天时返回true
     */
    fun isExpired(taskType: Int): Boolean {
        val timestamp = getTimestamp(taskType)
        // Both instants are formatted to yyyy-MM-dd and parsed back to midnight, so calendar days
        // are compared: a time recorded at 23:59 yesterday is expired at 00:00 today, but one from
        // earlier today is not.
        return timestamp.length <= 0 || SimpleDateFormat("yyyy-MM-dd").let {
            val curTime = it.format(Date(System.currentTimeMillis()))
            val lastTime = it.format(Date(timestamp.toLong()))
            val today = it.parse(curTime)!!.time
            val lastDay = it.parse(lastTime)!!.time
            today > lastDay
        }
    }

    fun setQueryUserInfoTime(timestamp: String?) {
        SpStore.putString(KEY_EVERY_DAY_ALIVE_USER_INFO, timestamp ?: System.currentTimeMillis().toString())
    }
}
