package com.selterel.hkmq.ui.virtual2

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for VirtualOeMainActivity: injects it through ActivityC. */
abstract class Hilt_VirtualOeMainActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectVirtualOeMainActivity(this as VirtualOeMainActivity)
}
