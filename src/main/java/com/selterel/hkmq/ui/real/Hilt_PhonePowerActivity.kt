package com.selterel.hkmq.ui.real

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for PhonePowerActivity: injects it through ActivityC. */
abstract class Hilt_PhonePowerActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectPhonePowerActivity(this as PhonePowerActivity)
}
