package com.selterel.hkmq.ui.virtual.fragment

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.FragmentC
import com.selterel.hkmq.base.HiltFragment

/** Base that Hilt generates for VirtualMyFragment: injects it through FragmentC. */
abstract class Hilt_VirtualMyFragment<V : ViewDataBinding> : HiltFragment<V>() {

    override fun inject(component: FragmentC) = component.injectVirtualMyFragment(this as VirtualMyFragment)
}
