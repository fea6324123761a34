/*
 * Stores timestamps in SpStore under one key per type number.
 */
package com.selterel.hkmq.alive.utils

import com.selterel.hkmq.utils.SpStore

/**
 * 拉活相关时间记录，每个编号保存一个毫秒时间戳
 */
object AliveTimeUtils {
    // 进入后台的时间
    private const val TYPE_BACKGROUND = 1

    /**
     * The key is the prefix plus the type; for example, type 1 gives keyAliveTime1.
     */
    fun setStoredTime(type: Int, time: String) {
        SpStore.putString("keyAliveTime$type", time)
    }

    /**
     * 应用进入后台时记录时间
     */
    fun updateAliveTimestamps() {
        setStoredTime(TYPE_BACKGROUND, "${System.currentTimeMillis()}")
    }
}
