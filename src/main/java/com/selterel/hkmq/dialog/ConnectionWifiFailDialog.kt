/*
 * Full-screen popup with retry and cancel buttons that hands the choice back through the two
 * lambdas. Each button first dismisses the popup and then calls its lambda.
 */
package com.selterel.hkmq.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogConectionWifiFailBinding
import com.selterel.hkmq.ext.setOnClick

/**
 * WiFi 连接失败弹窗: 重试 / 取消
 */
@SuppressLint("ViewConstructor")
class ConnectionWifiFailDialog(
    context: Context,
    val retry: () -> Unit,
    val cancel: () -> Unit
) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_conection_wifi_fail

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogConectionWifiFailBinding>(contentView)!!
        // setOnClick ignores a second tap within 500 ms, so a fast double tap does not call retry
        // twice.
        binding.tvRetry.setOnClick {
            // Dismiss runs before the callback, so the popup is already closing when retry or
            // cancel starts new work.
            dismiss()
            retry.invoke()
        }
        binding.tvCancel.setOnClick {
            dismiss()
            cancel.invoke()
        }
    }
}
