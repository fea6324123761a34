/*
 * Wraps Android's CountDownTimer as a single shared instance that forwards each tick and the
 * finish to a listener.
 */
package com.selterel.hkmq.utils

import android.os.CountDownTimer

/**
 * 全局共用的一个倒计时: start 会取消正在运行的那个
 */
object CountdownTimer {
    private var timer: CountDownTimer? = null

    fun start(millisInFuture: Long, intervalMillis: Long, listener: CountdownListener) {
        // Cancelling first means the previous listener gets no more ticks and no finish once a new
        // countdown starts.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

            override fun onFinish() = listener.onFinish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        // Cleared so a later cancel or start has nothing stale to stop.
        timer = null
    }

    interface CountdownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }
}
