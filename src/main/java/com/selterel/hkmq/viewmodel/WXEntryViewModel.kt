/*
 * Sends the WeChat auth code to the backend through ApiRepository and reports the outcome through
 * loginLiveData.
 */
package com.selterel.hkmq.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selterel.hkmq.base.BaseViewModel
import com.selterel.hkmq.net.base.Result
import com.selterel.hkmq.net.repository.ApiRepository
import com.selterel.hkmq.utils.Logger
import kotlinx.coroutines.launch

class WXEntryViewModel(private val repository: ApiRepository) : BaseViewModel() {

    /**
     * 登录请求结束时发布结果：true 成功，false 失败
     */
    val loginLiveData = MutableLiveData<Boolean>()

    /**
     * 微信授权登录：把授权code交给后台
     */
    fun wxLogin(code: String) {
        // The request body holds just the "code" entry.
        val params = HashMap<String, Any>()
        params["code"] = code
        viewModelScope.launch {
            val result = repository.wxLogin(params)
            Logger.log("wxLogin微信登录:$result")
            // Any result other than Result.Success, such as Result.Error, posts false.
            loginLiveData.value = result is Result.Success<*>
        }
    }
}
