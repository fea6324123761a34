package com.selterel.hkmq.ui.real

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for RealAboutActivity: injects it through ActivityC. */
abstract class Hilt_RealAboutActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectRealAboutActivity(this as RealAboutActivity)
}
