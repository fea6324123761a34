/*
 * Sets up two ad SDKs one after the other, TTAdSdk and then KsAdSDK, both with the application
 * context. Each gets a custom controller that refuses location and phone state. The TTAdSdk
 * controller also refuses Android ID and audio recording, and passes the OAID kept in SpStore.
 * TTAdSdk.init receives the full config before TTAdSdk.start is called. The start callback only
 * logs, and KsAdSDK init runs right away without waiting for it.
 */
package com.selterel.hkmq.ad

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.SdkConfig
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.R
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.SpStore

/**
 * 广告SDK初始化（穿山甲 + 快手）
 */
object AdSdkInitializer {

    /**
     * MyApplication.context must already be set, because both SDK init calls and the app-name
     * lookup read it. Each call repeats both SDK setups.
     */
    fun initAdSdk() {
        /**
         * 穿山甲
         */
        TTAdSdk.init(
            MyApplication.context, TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID")
                .appName(MyApplication.context.getString(R.string.app_name))
                .debug(false)
                .useMediation(true)
                .useTextureView(true)
                .customController(object : TTCustomController() {
                    override fun isCanUseLocation(): Boolean {
                        return false
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return false
                    }

                    // Builds a new map on every call with four fixed keys, each holding the string
                    // "0", and hands it to the SDK as its privacy config.
                    override fun getUserPrivacyConfig(): Map<Any, Any> {
                        val map: MutableMap<Any, Any> = HashMap()
                        map["installUninstallListen"] = "0"
                        map["mipaddr"] = "0"
                        map["wipaddr"] = "0"
                        map["mcod"] = "0"
                        return map
                    }

                    // Passes the OAID cached under "oaid" in SpStore. What comes back when nothing
                    // is stored there is up to SpStore.
                    override fun getDevOaid(): String {
                        return SpStore.getString("oaid")
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return false
                    }

                    override fun isCanUsePermissionRecordAudio(): Boolean {
                        return false
                    }

                }).build()
        )

        // Runs only after init has the config. Success or failure is only logged, so callers can
        // check readiness only through TTAdSdk.isSdkReady().
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Logger.logDebug("success: " + TTAdSdk.isSdkReady())
            }

            override fun fail(code: Int, msg: String) {
                Logger.logDebug("fail: code : $code ,  msg : $msg")
            }
        })

        /**
         * 快手
         */
        val sdkConfig = SdkConfig.Builder()
            .customController(object : KsCustomController() {
                override fun canReadLocation(): Boolean {
                    return false
                }

                // Returns null here, while canReadInstalledPackages returns false.
                override fun getInstalledPackages(): List<String>? {
                    return null
                }

                override fun canUsePhoneState(): Boolean {
                    return false
                }

                override fun getMacAddress(): String {
                    return ""
                }

                override fun canReadInstalledPackages(): Boolean {
                    return false
                }
            })
            .build()
        // Runs as soon as TTAdSdk.start returns, not after its callback.
        KsAdSDK.init(MyApplication.context, sdkConfig)

    }

}
