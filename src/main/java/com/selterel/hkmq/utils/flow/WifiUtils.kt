/*
 * Builds the Wi-Fi list shown to the user and gates it on location permission, which counts as
 * granted only when both coarse and fine location are held. getSortedWifiList turns scan results
 * into WifiInfo rows with buildWifiInfoList, deduplicated by SSID and given a random success-rate
 * text. markConnectedWifi then flags the row matching the current SSID and moves it to the top.
 * pickRandomWifis builds up to ten rows from plain names instead.
 */
package com.selterel.hkmq.utils.flow

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.selterel.hkmq.entity.WifiInfo
import com.selterel.hkmq.utils.Logger
import java.util.Collections
import kotlin.random.Random

object WifiUtils {
    /** 检查定位权限 */
    fun checkLocationPermission(activity: FragmentActivity, permissionSuccess: (Boolean) -> Unit) {
        // If permission is already granted, the callback runs at once with true; otherwise it
        // later receives PermissionX's allGranted result.
        if (!isLocationGranted(activity)) {
            requestLocationPermission(activity) { permissionSuccess(it) }
        } else permissionSuccess(true)
    }

    /** 判断是否已授权 */
    fun isLocationGranted(context: Context): Boolean = PermissionX.isGranted(
        context, Manifest.permission.ACCESS_COARSE_LOCATION
    ) && PermissionX.isGranted(
        context, Manifest.permission.ACCESS_FINE_LOCATION
    )

    /** 请求定位权限 */
    fun requestLocationPermission(activity: FragmentActivity, function: (Boolean) -> Unit) {
        PermissionX
            .init(activity)
            .permissions(
                arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            )
            .request { allGranted, _, _ -> function(allGranted) }
    }

    /** 获取当前连接的 WiFi 名称 */
    @Suppress("DEPRECATION")
    fun getCurrentSsid(context: Context): String? {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // The returned SSID can be wrapped in double quotes, which markConnectedWifi strips before
        // comparing.
        return wifiInfo.ssid
    }

    /** 检查是否有定位权限 */
    fun hasLocationPermission(context: Context): Boolean = ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /** 获取排序后的WiFi列表（已连接在前） */
    fun getSortedWifiList(context: Context, wifiScanArraylist: List<ScanResult>): ArrayList<WifiInfo> {
        // 组装为 WifiInfo 列表（去重仅按名称）
        val wifiInfoList = buildWifiInfoList(wifiScanArraylist)
        val markedList = markConnectedWifi(context, wifiInfoList)
        Logger.log("sortWifiInfoArrayList :$markedList")
        return markedList
    }

    /** 构建 WifiInfo 列表（按名称去重） */
    fun buildWifiInfoList(wifiScanArraylist: List<ScanResult>): ArrayList<WifiInfo> {
        // A HashSet drops duplicate SSIDs, so scan results A, B, A give two rows. Row order and
        // the ids 0, 1, … follow the set's iteration order, not the scan order.
        val names = wifiScanArraylist.mapTo(HashSet()) { it.SSID }
        var autoId = 0 //自增
        return names.mapTo(arrayListOf()) { name ->
            WifiInfo(
                id = autoId++,
                wifiName = name,
                wifiCheck = false,
                wifiDesc = getSuccessRateText(),
                colorStr = "#FFB3B3B3"
            )
        }
    }

    /** 移除引号并将已连接的WiFi置顶 */
    fun markConnectedWifi(context: Context, list: ArrayList<WifiInfo>): ArrayList<WifiInfo> {
        val currentSsid = getCurrentSsid(context)
        if (currentSsid!!.isNotEmpty()) {
            val cleanedSsid = currentSsid.replace("\"", "")
            // Only the first matching row is marked; e.g. a current SSID of "Home" in quotes
            // becomes Home and flags the row named Home.
            for (wifiInfo in list) if (wifiInfo.wifiName == cleanedSsid) {
                wifiInfo.wifiCheck = true
                wifiInfo.wifiDesc = "已连接"
                wifiInfo.colorStr = "#FF458CFF"
                break
            }

        } //标记已连接的 WiFi
        // Sorting a Boolean in descending order puts the true row first, and because the sort is
        // stable the other rows keep their order.
        if (list.size > 1) list.sortByDescending { it.wifiCheck }
        return list
    }

    /**
     * nextInt's upper bound is exclusive, so the percentage ranges from 60 to 95.
     */
    fun getSuccessRateText(): String = "成连接成功率" + Random.nextInt(60, 96) + "%"

    /** 随机挑选最多 10 条 WiFi 生成展示列表 */
    fun pickRandomWifis(arrayList: List<String>): ArrayList<WifiInfo> {
        // Shuffles the caller's list in place, so its order changes for the caller as well.
        Collections.shuffle(arrayList, java.util.Random())
        // Caps the count at ten: 15 names give 10 rows, 3 names give 3, and an empty list gives
        // none.
        val maxCount = 10.coerceAtMost(arrayList.size)
        val list = ArrayList<WifiInfo>()
        for (i in 0 until maxCount) {
            // Index 0 of the shuffled list is shown as connected regardless of the device's actual
            // connection.
            val isConnected = i == 0
            list.add(
                WifiInfo(
                    id = i,
                    wifiName = arrayList[i],
                    wifiCheck = isConnected,
                    wifiDesc = if (isConnected) "已连接" else getSuccessRateText(),
                    colorStr = if (isConnected) "#FF458CFF" else "#FFB3B3B3"
                )
            )
        }
        return list
    }
}
