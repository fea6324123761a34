package com.selterel.hkmq.ui.real.fragment

import androidx.databinding.ViewDataBinding
import com.selterel.hkmq.FragmentC
import com.selterel.hkmq.base.HiltFragment

/** Base that Hilt generates for RealMyFragment: injects it through FragmentC. */
abstract class Hilt_RealMyFragment<V : ViewDataBinding> : HiltFragment<V>() {

    override fun inject(component: FragmentC) = component.injectRealMyFragment(this as RealMyFragment)
}
