package com.selterel.hkmq.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RegisterWechatReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // Precondition: WxApiManager must already hold a cached API, or this throws.
        val wxApi = WxApiManager.instance.getCachedApi()!!
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

    }
}
