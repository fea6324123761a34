/*
 * Full-screen popup that offers to connect to Wi-Fi and connects on its own when a two-second
 * countdown runs out. The user can instead tap the connect button or the body to connect at once,
 * or tap the close icon to cancel. Each path runs one of the two constructor callbacks, then
 * cancels CountdownTimer and dismisses the popup.
 */
package com.selterel.hkmq.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogNewcomersBinding
import com.selterel.hkmq.utils.CountdownTimer

/**
 * 新客引导弹窗
 *
 * 展示 2 秒后自动连接并关闭
 */
@SuppressLint("ViewConstructor")
class NewcomersDialog(
    context: Context,
    val connectionWifi: () -> Unit,
    val cancel: () -> Unit
) : FullScreenPopupView(context) {

    /**
     * Set in onCreate before the countdown starts, so onTick can read it.
     */
    private lateinit var binding: DialogNewcomersBinding

    private val countdownCallback = object : CountdownTimer.CountdownListener {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, e.g. 1,400 ms left shows 1s.
            val remainingSeconds = millisUntilFinished / 1000
            binding.tvSure.text = "立即连接 (${remainingSeconds}s)"
        }

        override fun onFinish() {
            // 超时未操作: 执行 连接WiFi 并关闭
            connectionWifi()
            dismissAndCancelTimer()
        }
    }

    private fun dismissAndCancelTimer() {
        CountdownTimer.cancel()
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_newcomers

    override fun onCreate() {
        super.onCreate()
        // Throws if the content view is not a data-binding layout.
        binding = DataBindingUtil.bind<DialogNewcomersBinding>(contentView)!!

        // 点击立即连接
        val tvSure = binding.tvSure
        tvSure.setOnClickListener {
            // 1 秒内不可重复点击
            tvSure.isClickable = false
            connectionWifi()
            dismissAndCancelTimer()
            tvSure.postDelayed({ tvSure.isClickable = true }, 1000L)
        }

        // 点击弹窗主体
        val clContainer = binding.clContainer
        clContainer.setOnClickListener {
            clContainer.isClickable = false
            connectionWifi()
            dismissAndCancelTimer()
            clContainer.postDelayed({ clContainer.isClickable = true }, 1000L)
        }

        // 点击关闭: 执行取消并关闭
        val ivClose = binding.ivClose
        ivClose.setOnClickListener {
            ivClose.isClickable = false
            cancel()
            dismissAndCancelTimer()
            ivClose.postDelayed({ ivClose.isClickable = true }, 1000L)
        }

        // 启动 2 秒倒计时, 每秒刷新立即连接按钮文字
        CountdownTimer.start(
            millisInFuture = 2_000,
            intervalMillis = 1_000,
            listener = countdownCallback
        )
    }
}
