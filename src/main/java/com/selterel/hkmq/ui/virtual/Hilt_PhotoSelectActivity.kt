package com.selterel.hkmq.ui.virtual

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for PhotoSelectActivity: injects it through ActivityC. */
abstract class Hilt_PhotoSelectActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectPhotoSelectActivity(this as PhotoSelectActivity)
}
