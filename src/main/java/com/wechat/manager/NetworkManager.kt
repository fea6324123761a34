/*
 * Sorts the device's current connection into no network, Wi-Fi or mobile data, runs the matching
 * callback and caches the matching NetworkType value.
 */
package com.wechat.manager

import com.blankj.utilcode.util.NetworkUtils
import com.selterel.hkmq.enums.NetworkType

object NetworkManager {
    /**
     * Holds the no-network value until checkNetwork first runs.
     */
    var networkType = NetworkType.NETWORK_NO.value
    fun checkNetwork(
        noNetwork: () -> Unit,
        wifiNetwork: () -> Unit,
        dataNetwork: () -> Unit
    ) {
        when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_WIFI,
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> {
                // The callback runs before networkType is updated, so it still sees the previous
                // value.
                wifiNetwork()
                networkType = NetworkType.NETWORK_WIFI.value
            }

            NetworkUtils.NetworkType.NETWORK_2G,
            NetworkUtils.NetworkType.NETWORK_3G,
            NetworkUtils.NetworkType.NETWORK_4G,
            NetworkUtils.NetworkType.NETWORK_5G -> {
                dataNetwork()
                networkType = NetworkType.NETWORK_DATA.value
            }

            NetworkUtils.NetworkType.NETWORK_UNKNOWN,
            NetworkUtils.NetworkType.NETWORK_NO -> {
                noNetwork()
                networkType = NetworkType.NETWORK_NO.value
            }
        }
    }

}
