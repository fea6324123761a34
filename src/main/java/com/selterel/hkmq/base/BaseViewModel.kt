package com.selterel.hkmq.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models. BaseActivity.observeLoading shows its loading dialog while
 * loading is true.
 */
open class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()
}
