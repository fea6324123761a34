/*
 * Lazily creates one WeChat IWXAPI from the application context and caches it.
 */
package com.wechat.manager

import com.selterel.hkmq.MyApplication
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApiManager {
    private var api: IWXAPI? = null

    fun getApi(): IWXAPI {
        if (api == null) {
            api =
                WXAPIFactory.createWXAPI(
                    MyApplication.context,
                    "YOUR_WX_APP_ID", true
                )
        }
        return api!!
    }

    /**
     * Returns null until getApi has run, without creating the instance.
     */
    fun getCachedApi() = api
}
