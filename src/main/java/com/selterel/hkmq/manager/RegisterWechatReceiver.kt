/*
 * On any broadcast, whatever its intent holds, registers the app ID with the API object taken from
 * WxApiManager's cache.
 */
package com.selterel.hkmq.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.wechat.manager.WxApiManager

class RegisterWechatReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // Throws NullPointerException when nothing has been cached yet.
        val wxApi = WxApiManager.getCachedApi()!!
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

    }
}
