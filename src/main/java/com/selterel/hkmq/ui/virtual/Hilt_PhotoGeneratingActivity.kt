package com.selterel.hkmq.ui.virtual

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for PhotoGeneratingActivity: injects it through ActivityC. */
abstract class Hilt_PhotoGeneratingActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectPhotoGeneratingActivity(this as PhotoGeneratingActivity)
}
