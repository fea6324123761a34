/*
 * Handles every broadcast the same way, registering the app ID through the API object cached by
 * WxApiManager.
 */
package com.selterel.hkmq.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.wechat.manager.WxApiManager

class RegisterWechatReceiver2 : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // A null cached API makes the non-null assertion throw.
        val wxApi = WxApiManager.getCachedApi()!!
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

    }
}
