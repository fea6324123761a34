package com.selterel.hkmq.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.selterel.hkmq.ActivityC
import com.selterel.hkmq.FragmentC
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * What each generated Hilt_X activity does: holds its ActivityC, injects once the context is
 * available, and hands out Hilt's view-model factory. The Hilt_X classes only name their inject.
 */
abstract class HiltActivity<VDB : ViewDataBinding> : BaseActivity<VDB>(), GeneratedComponentManagerHolder {

    private val manager by lazy { ActivityComponentManager(this) }

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                inject(generatedComponent() as ActivityC)
            }
        }
    }

    protected abstract fun inject(component: ActivityC)

    override fun componentManager() = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
}

/**
 * The same for fragments. A Hilt_X fragment hosted by an activity without a component (MainActivity
 * extends BaseActivity directly) is not injected and keeps the plain factory.
 */
abstract class HiltFragment<V : ViewDataBinding> : BaseFragment<V>(), GeneratedComponentManagerHolder {

    private val manager by lazy { FragmentComponentManager(this) }

    private var injected = false

    protected abstract fun inject(component: FragmentC)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected && host is GeneratedComponentManager<*>) {
            injected = true
            inject(generatedComponent() as FragmentC)
        }
    }

    override fun componentManager() = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        if (host !is GeneratedComponentManager<*>) super.getDefaultViewModelProviderFactory()
        else DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
