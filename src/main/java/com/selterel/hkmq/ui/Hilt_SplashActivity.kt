package com.selterel.hkmq.ui

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for SplashActivity: injects it through ActivityC. */
abstract class Hilt_SplashActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectSplashActivity(this as SplashActivity)
}
