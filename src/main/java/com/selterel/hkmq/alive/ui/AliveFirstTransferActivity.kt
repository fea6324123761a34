/*
 * Trampoline screen: it reports the widget click event and a click record, opens SplashActivity,
 * then finishes, so it never stays in the back stack.
 */
package com.selterel.hkmq.alive.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selterel.hkmq.ui.SplashActivity
import com.selterel.hkmq.utils.bury.BuryReporter

/**
 * 小组件点击中转页：记录点击后经启动页打开应用
 */
class AliveFirstTransferActivity : Activity() {

    companion object {
        private const val KEY_EVENT = "keyAliveWidgetEvent"

        /**
         * 小组件点击时打开本页的Intent，event 为点击上报的事件编号
         */
        fun newIntent(context: Context, event: Int): Intent {
            // NEW_TASK is required when the caller's context is not an Activity, as with a widget
            // click.
            return Intent(context, AliveFirstTransferActivity::class.java)
                .putExtra(KEY_EVENT, event)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without the extra reports event 0.
        BuryReporter.reportEvent(intent.getIntExtra(KEY_EVENT, 0))
        BuryReporter.reportClick(this, "小组件点击入口")
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }
}
