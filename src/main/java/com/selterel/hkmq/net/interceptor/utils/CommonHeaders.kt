/*
 * Assembles the header map attached to API requests: stored OAID, a cached Android ID, timestamp,
 * package name, version code and name, time zone, content type, and device brand, model and OS
 * version. Free-text device strings on the Android path go through sanitizeHeaderValue first,
 * which replaces the whole value when it holds a character a header cannot carry, then hands the
 * result to HeaderValueFormatter.
 */
package com.selterel.hkmq.net.interceptor.utils

import android.provider.Settings
import android.text.TextUtils
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.utils.DeviceInfo
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.SpStore

object CommonHeaders {

    // Control characters (except tab) and non-ASCII characters are not allowed in header values
    fun sanitizeHeaderValue(value: String): String {
        var result = value
        for (ch in value) {
            // For example "Pixel\n7" contains 0x0A and becomes "formatError", while "Pixel 7" is
            // kept as it is.
            if (ch.code <= 0x1F && ch != '\t' ||
                ch.code >= 0x7F) {
                result = "formatError"
            }
        }
        return HeaderValueFormatter.format(result)
    }
    fun buildHeaders(timestamp: String, contentType: String): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        val oaid = SpStore.getString("oaid")
        var androidId = SpStore.getString("android_id")
        // The Android ID is read from the system only when no cached value exists, then stored so
        // later calls reuse it.
        if (TextUtils.isEmpty(androidId)) {
            // The !! throws if the system returns null.
            androidId = Settings.Secure.getString(
                MyApplication.context.contentResolver,
                Settings.Secure.ANDROID_ID
            )!!
            SpStore.putString("android_id", androidId)
        }
        Logger.log("传给后台的oaid:$oaid,androidId:$androidId")
        map["OAID"] = oaid
        map["androidId"] = androidId
        map["timestamp"] = timestamp
        map["appId"] = MyApplication.context.packageName
        map["versionCode"] = DeviceInfo.getVersionCode(MyApplication.context)
        map["versionName"] = DeviceInfo.getVersionName(MyApplication.context)
        map["osBrand"] = sanitizeHeaderValue(DeviceInfo.getBrand())
        map["Content-Type"] = contentType
        map["AppTimeZone"] = DeviceInfo.getTimeZoneName()
        // On HarmonyOS the model and version strings are not passed through sanitizeHeaderValue.
        if (com.hjq.device.compat.DeviceOs.isHarmonyOs()) {
            map["Client-Type"] = "HarmonyOs"
            map["osModel"] = com.hjq.device.compat.DeviceOs.getOsName()
            map["osVersion"] = com.hjq.device.compat.DeviceOs.getOsVersionName()
        } else {
            map["Client-Type"] = "android"
            map["osModel"] = sanitizeHeaderValue(DeviceInfo.getDeviceModel())
            map["osVersion"] = sanitizeHeaderValue(DeviceInfo.getOsVersion())
        }
        return map
    }

}
