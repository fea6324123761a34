package com.selterel.hkmq.ui

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for PrivacyActivity: injects it through ActivityC. */
abstract class Hilt_PrivacyActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectPrivacyActivity(this as PrivacyActivity)
}
