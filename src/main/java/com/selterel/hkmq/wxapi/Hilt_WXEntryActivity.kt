package com.selterel.hkmq.wxapi

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.base.HiltActivity

/** Base that Hilt generates for WXEntryActivity: injects it through ActivityC. */
abstract class Hilt_WXEntryActivity<VDB : ViewDataBinding> : HiltActivity<VDB>() {

    override fun inject(component: ActivityC) = component.injectWXEntryActivity(this as WXEntryActivity)
}
