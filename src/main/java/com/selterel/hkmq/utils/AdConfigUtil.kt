/*
 * Helpers for ad placements: screen size and dp conversion from the context's display metrics,
 * detaching an ad view from its current parent, and the user id, device data, app id and app name
 * that reward and full-screen ads carry.
 */
package com.selterel.hkmq.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selterel.hkmq.R
import com.wechat.manager.UserManager

/**
 * 广告位参数与尺寸工具
 */
object AdConfigUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density 2.75
     * is 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** 把广告 View 从原父布局移除，之后才能加入新的容器 */
    fun detachFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** 激励广告携带的用户 id：后端用户 id */
    fun getUserId(context: Context): String = UserManager.getUserInfo()?.userId ?: ""

    /** 激励广告携带的用户数据：设备 id */
    fun getUserData(context: Context): String = SpStore.getString("android_id")

    /** 全屏广告携带的应用 id：包名（与请求头 appId 相同） */
    fun getAppId(context: Context): String = context.packageName

    /** 全屏广告携带的应用标识：应用名 */
    fun getAppKey(context: Context): String = context.getString(R.string.app_name)
}
