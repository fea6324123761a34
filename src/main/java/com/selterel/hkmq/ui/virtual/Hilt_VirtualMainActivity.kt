package com.selterel.hkmq.ui.virtual

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for VirtualMainActivity: injects it through ActivityC. */
abstract class Hilt_VirtualMainActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectVirtualMainActivity(this as VirtualMainActivity)
}
