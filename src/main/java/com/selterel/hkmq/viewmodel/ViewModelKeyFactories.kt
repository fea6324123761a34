package com.selterel.hkmq.viewmodel

/** Keys of HiltComponents' view-model map: each view model's class name. */
object PhotoGeneratingViewModelKeyFactory {
    @JvmStatic
    fun provide(): String = PhotoGeneratingViewModel::class.java.name
}

object SplashViewModelKeyFactory {
    @JvmStatic
    fun provide(): String = SplashViewModel::class.java.name
}

object WXEntryViewModelKeyFactory {
    @JvmStatic
    fun provide(): String = WXEntryViewModel::class.java.name
}
