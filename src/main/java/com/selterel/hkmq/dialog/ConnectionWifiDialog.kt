/*
 * Full-screen popup that shows the name of the WiFi network being connected to. It has no buttons,
 * and the text is set once when the popup is created.
 */
package com.selterel.hkmq.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogConnectionWifiBinding

/**
 * 正在连接 WiFi 弹窗, 由调用方关闭
 */
@SuppressLint("ViewConstructor")
class ConnectionWifiDialog(context: Context, private val wifiName: String) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_connection_wifi

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the content view is not a data-binding layout.
        val binding = DataBindingUtil.bind<DialogConnectionWifiBinding>(contentView)!!
        // wifiName is inserted as is, so an empty name leaves only the prefix text.
        binding.tvWifiName.text = "正在连接：$wifiName"
    }
}
