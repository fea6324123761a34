/*
 * Runs one of three BaiduApi calls on the IO dispatcher while a child coroutine posts simulated
 * progress, then publishes either result or error. The callbacks only record success and text. The
 * LiveData values are set after the IO block returns, back in the view-model scope.
 */
package com.selterel.hkmq.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selterel.hkmq.base.BaseViewModel
import com.selterel.hkmq.enums.FunctionType
import com.selterel.hkmq.net.baidu.BaiduApi
import com.selterel.hkmq.utils.AppConfig
import com.selterel.hkmq.utils.LanguageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 按 AppConfig 记录的功能识别或翻译 source（图片路径或文本）；进度每 150 ms 加 1，最多到 99，完成时为 100
 */
class PhotoGeneratingViewModel : BaseViewModel() {
    val progress = MutableLiveData<Int>()
    val result = MutableLiveData<String>()
    val error = MutableLiveData<String>()

    fun generate(source: String) {
        viewModelScope.launch {
            // A child of the outer job. Reaching 99 takes 99 x 150 = 14,850 ms, so a call that
            // returns after 3 s leaves progress near 20 before it jumps to 100.
            val ticker = launch {
                for (p in 1..99) {
                    delay(150)
                    progress.value = p
                }
            }
            var success = false
            var text = ""
            withContext(Dispatchers.IO) {
                // These lambdas write the local vars on the IO thread; the vars are read only
                // after withContext returns.
                val onSuccess = { r: String -> success = true; text = r }
                val onError = { e: String -> text = e }
                val from = LanguageManager.firstLanguage
                val to = LanguageManager.secondLanguage
                // Any type other than discern or text translation, including the default photo
                // translation, goes to image translation.
                when (AppConfig.getFunType()) {
                    FunctionType.FUN_PHOTO_DISCERN.type -> BaiduApi.ocrImage(source, onSuccess, onError)
                    FunctionType.FUN_TEXT_TRANSFORM.type -> BaiduApi.translateText(source, from, to, onSuccess, onError)
                    else -> BaiduApi.translateImage(source, from, to, success = onSuccess, error = onError)
                }
            }
            // Without this the ticker could keep posting values after 100 and keep the outer
            // coroutine open until its last tick.
            ticker.cancel()
            if (success) {
                progress.value = 100
                result.value = text
            } else {
                // If onError was never called, or passed an empty message, a generic failure text
                // is published instead.
                error.value = text.ifEmpty { "生成失败，请稍后再试！" }
            }
        }
    }
}
