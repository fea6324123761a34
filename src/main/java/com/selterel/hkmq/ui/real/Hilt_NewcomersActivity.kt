package com.selterel.hkmq.ui.real

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for NewcomersActivity: injects it through ActivityC. */
abstract class Hilt_NewcomersActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectNewcomersActivity(this as NewcomersActivity)
}
