package com.selterel.hkmq.enums

/**
 * 网络类型, value 存于 NetworkManager.networkType
 */
enum class NetworkType(val value: Int) {
    NETWORK_NO(0),
    NETWORK_WIFI(1),
    NETWORK_DATA(2)
}
