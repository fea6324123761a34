/*
 * Debounced click listeners for View. setOnSingleClickListener keeps the time of the last accepted
 * click inside its own listener, so each call has separate state. The aliases below all use the
 * default 500 ms gap, except click, which takes its own interval.
 */
package com.selterel.hkmq.ext

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击: 距上次生效的点击不足 interval 毫秒的点击被忽略
 */
fun View.setOnSingleClickListener(interval: Long = 500, callback: () -> Unit) {
    // Starting at -interval makes the first click pass, because elapsedRealtime is never negative;
    // example: with interval 500 and clicks at 1000, 1300 and 1600, the 1000 and 1600 clicks run,
    // and 1300 is dropped because it is only 300 after 1000.
    var lastTime = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastTime >= interval) {
            // Only accepted clicks move lastTime, so dropped clicks do not extend the wait.
            lastTime = now
            callback()
        }
    }
}

fun View.singleClick(block: () -> Unit) = setOnSingleClickListener(callback = block)

fun View.setOnClick(block: () -> Unit) = setOnSingleClickListener(callback = block)

fun View.setClickListener(block: () -> Unit) = setOnSingleClickListener(callback = block)

fun View.setSafeClickListener(block: () -> Unit) = setOnSingleClickListener(callback = block)

fun View.debounceClick(block: () -> Unit) = setOnSingleClickListener(callback = block)

fun View.click(interval: Long, block: () -> Unit) = setOnSingleClickListener(interval, block)
