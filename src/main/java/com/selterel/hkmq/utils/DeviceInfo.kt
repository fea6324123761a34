/*
 * Collects device, OS, time-zone and app package details as strings. If a package lookup fails,
 * the method logs the stack trace and returns an empty string instead of throwing.
 */
package com.selterel.hkmq.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import java.util.TimeZone

object DeviceInfo {

    /**
     * 获取默认时区的简短显示名称
     */
    fun getTimeZoneName(): String {
        return TimeZone.getDefault().getDisplayName(
            false, TimeZone.SHORT,
        )
    }

    /**
     * 获取不同厂商和型号
     */
    fun getDeviceModel(): String {
        return android.os.Build.MODEL
    }


    fun getVersionCode(context: Context): String {
        return try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)

            // versionCode is the integer build number, returned as text.
            info.versionCode.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * 获取 android 版本
     */
    fun getOsVersion(): String {
        return android.os.Build.VERSION.RELEASE
    }

    /**
     * 获取设备品牌 mi samsung google ....
     */
    fun getBrand(): String {
        return android.os.Build.BRAND
    }

    /**
     * Metadata String data
     */
    fun getMetaData(context: Context?, name: String?): String {
        var value = ""
        try {
            // A null context, or a null or empty name, returns the empty default before any
            // package lookup.
            if (context == null || TextUtils.isEmpty(name)) {
                return value
            }
            val pm = context.packageManager ?: return value
            val applicationInfo = pm.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo.metaData ?: return value
            // A missing key or a non-string value leaves the empty default. Only
            // NameNotFoundException is caught, so any other exception reaches the caller.
            value = bundle.getString(name) ?: value
        } catch (ignored: PackageManager.NameNotFoundException) {
            ignored.printStackTrace()
        }
        return value
    }

    fun getVersionName(context: Context): String {
        return try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)

            info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
