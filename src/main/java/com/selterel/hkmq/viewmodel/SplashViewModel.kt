/*
 * Splash-screen view model that queries user data through ApiRepository in viewModelScope and
 * reports results through LiveData fields. queryUserInfo stores a UserInfo's channel, first flag,
 * A/B value and object in UserManager before publishing it to userInfoCache. checkUserInfoCache
 * either marks the cache valid at once or delegates to UserManager.queryUserInfo, and repository
 * failures land in errorMessageLiveData.
 */
package com.selterel.hkmq.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selterel.hkmq.base.BaseViewModel
import com.selterel.hkmq.entity.UserInfo
import com.wechat.manager.UserManager
import com.selterel.hkmq.net.base.Result
import com.selterel.hkmq.net.repository.ApiRepository
import com.selterel.hkmq.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel(private val repository: ApiRepository) : BaseViewModel() {

    val userInfoLiveData = MutableLiveData<Any?>()
    private val cachedUserInfo = MutableLiveData<Any?>()
    /**
     * Same instance as cachedUserInfo, so writes through either name reach one LiveData.
     */
    val userInfoCache = cachedUserInfo
    val errorMessageLiveData = MutableLiveData<String>()
    val cacheValidLiveData = MutableLiveData<Boolean>()

    fun requestUserInfo() {
        val params = HashMap<String, Any>()
        viewModelScope.launch {
            when (val result = repository.requestUserInfo(params)) {
                is Result.Success<*> -> {
                    userInfoLiveData.value = result.data
                    Logger.log("requestUserInfo：查询用户信息:" + result.data)
                }

                is Result.Error -> errorMessageLiveData.value = result.exception.message
            }
        }
    }

    /**
     * 查询用户信息接口
     */
    fun queryUserInfo() {

        val params = HashMap<String, Any>()

        viewModelScope.launch {
            when (val result = repository.queryUserInfo(params)) {
                is Result.Success<*> -> {
                    val data = result.data as UserInfo
                    // isNature 2 maps to channel "2"; every other value maps to "-1".
                    if (data.isNature == 2) {
                        UserManager.setChannelId("2")
                    } else {
                        UserManager.setChannelId("-1")
                    }
                    UserManager.setFirstFlag(data.isFirst)
                    UserManager.setUserAb(data.userAb)
                    UserManager.setUserInfo(data)
                    Logger.log("queryUserInfo查询用户接口成功:" + data)
                    // Observers of userInfoCache are notified only after every UserManager setter
                    // above has run and a 50 ms suspension has passed.
                    delay(50)
                    userInfoCache.value = result.data
                }

                is Result.Error -> {
                    Logger.log("queryUserInfo查询用户接口失败")
                    errorMessageLiveData.value = "查询配置错误"
                }

            }
        }

    }


    /**
     * 获取用户信息
     */
    fun startUserInfoQuery() {
        Logger.log("启动页查询用户信息")
        // The callback is empty, so this view model publishes nothing for this query.
        UserManager.queryAliveConfig(repository) { }
    }

    fun checkUserInfoCache() {
        // 已有渠道号时直接标记缓存有效
        val channelId = UserManager.getChannelId()
        // Compared as strings, "2" passes because '2' sorts after '-', while "-1" itself does not.
        if (channelId > "-1") {
            cacheValidLiveData.value = true
            return
        }
        Logger.log("queryUserInfoCache：查询用户信息")
        UserManager.queryUserInfo(repository = repository) {
            // postValue delivers to observers on the main thread, whichever thread runs this
            // callback.
            cacheValidLiveData.postValue(true)
        }
    }
}
