/*
 * Stores the user's channel, first-day flag, A/B group and serialized UserInfo in SpStore under
 * fixed keys, with defaults when nothing is saved. queryUserInfo refreshes all four from one
 * backend call. queryAliveConfig fetches the keep-alive config only when DailyTaskTimer allows it.
 * Both queries run in GlobalScope on the main dispatcher, so they outlive their caller, and both
 * call back only on success.
 */
package com.wechat.manager

import com.blankj.utilcode.util.GsonUtils
import com.selterel.hkmq.entity.UserInfo
import com.selterel.hkmq.net.base.Result
import com.selterel.hkmq.net.repository.ApiRepository
import com.selterel.hkmq.utils.DailyTaskTimer
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.SpStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 用户配置：渠道号、首日标识、A/B分组和用户信息，保存在SpStore
 */
object UserManager {
    private const val KEY_CHANNEL_ID = "channel_id"
    private const val KEY_IS_FIRST = "is_first"
    private const val KEY_USER_AB = "user_ab"
    private const val KEY_USER_INFO = "user_info"

    /**
     * "-1" 表示还没有拿到渠道号
     */
    fun getChannelId(): String = SpStore.getString(KEY_CHANNEL_ID, "-1")

    fun setChannelId(channelId: String) {
        SpStore.putString(KEY_CHANNEL_ID, channelId)
    }

    /**
     * 渠道号 "2"（isNature == 2）为真实渠道
     */
    fun isRealChannel(): Boolean = getChannelId() == "2"

    /**
     * 1 为首日，未保存时按首日处理（与 SplashAd 读取的 is_first 相同）
     */
    fun getFirstFlag(): Int = SpStore.getInt(KEY_IS_FIRST, 1)

    fun setFirstFlag(isFirst: Int) {
        SpStore.putInt(KEY_IS_FIRST, isFirst)
    }

    fun runByFirstFlag(first: () -> Unit, notFirst: () -> Unit) {
        // Any stored value other than 1, such as 0, runs notFirst.
        if (getFirstFlag() == 1) first() else notFirst()
    }

    /**
     * A/B分组：0 A组，1 B组
     */
    fun getUserAb(): Int = SpStore.getInt(KEY_USER_AB, 0)

    fun setUserAb(userAb: Int) {
        SpStore.putInt(KEY_USER_AB, userAb)
    }

    /**
     * An empty stored string means no user has been saved yet and gives null; otherwise the JSON
     * is parsed with Gson.
     */
    fun getUserInfo(): UserInfo? =
        SpStore.getString(KEY_USER_INFO).takeIf { it.isNotEmpty() }?.let { GsonUtils.fromJson(it, UserInfo::class.java) }

    fun setUserInfo(userInfo: UserInfo) {
        SpStore.putString(KEY_USER_INFO, GsonUtils.toJson(userInfo))
    }

    /**
     * 查询用户信息并保存，成功后在主线程回调
     */
    fun queryUserInfo(repository: ApiRepository, callback: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            when (val result = repository.queryUserInfo(HashMap<String, Any>())) {
                is Result.Success<*> -> {
                    // An unchecked cast: if the success data is anything other than UserInfo, it
                    // throws ClassCastException inside the coroutine.
                    val data = result.data as UserInfo
                    // Any isNature other than 2 stores "-1", the same value used for "no channel
                    // yet", so isRealChannel is true only for 2.
                    setChannelId(if (data.isNature == 2) "2" else "-1")
                    setFirstFlag(data.isFirst)
                    setUserAb(data.userAb)
                    setUserInfo(data)
                    Logger.log("queryUserInfo查询用户接口成功:$data")
                    // Called only after all four values are saved, so the callback can read them
                    // back from SpStore.
                    callback()
                }

                is Result.Error -> Logger.log("queryUserInfo查询用户接口失败")
            }
        }
    }

    /**
     * 保活配置每天查询一次，成功后记录查询时间并回调
     */
    fun queryAliveConfig(repository: ApiRepository, callback: () -> Unit) {
        // Returns without a request or a callback whenever DailyTaskTimer.isExpired(1) is false.
        if (!DailyTaskTimer.isExpired(1)) return
        GlobalScope.launch(Dispatchers.Main) {
            when (val result = repository.queryAliveConfig(HashMap<String, Any>())) {
                is Result.Success<*> -> {
                    // The time is recorded only on success, so a failed query leaves the previous
                    // record untouched.
                    DailyTaskTimer.recordQueryUserInfoTime()
                    Logger.log("queryAliveConfig:" + result.data)
                    callback()
                }

                is Result.Error -> Logger.log("queryAliveConfig失败")
            }
        }
    }
}
