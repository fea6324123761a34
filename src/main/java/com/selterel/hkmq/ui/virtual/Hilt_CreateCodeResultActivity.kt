package com.selterel.hkmq.ui.virtual

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for CreateCodeResultActivity: injects it through ActivityC. */
abstract class Hilt_CreateCodeResultActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectCreateCodeResultActivity(this as CreateCodeResultActivity)
}
