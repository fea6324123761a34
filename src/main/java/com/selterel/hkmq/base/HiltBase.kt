package com.selterel.hkmq.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner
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
        enableSavedStateHandles()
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

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = OwnerExtrasFactory(
        this, intent?.extras, DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    )
}

/**
 * The same for fragments. A Hilt_X fragment hosted by an activity without a component (MainActivity
 * extends BaseActivity directly) is not injected and keeps the plain factory.
 */
abstract class HiltFragment<V : ViewDataBinding> : BaseFragment<V>(), GeneratedComponentManagerHolder {

    private val manager by lazy { FragmentComponentManager(this) }

    private var injected = false

    init {
        enableSavedStateHandles()
    }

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
        else OwnerExtrasFactory(this, arguments, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()))
}

/**
 * Hilt's factory (lifecycle 2.5) takes the SavedStateHandle's owner from the creation extras,
 * which activity 1.2 and fragment 1.3 do not fill; this adds them as activity 1.5 would.
 */
private class OwnerExtrasFactory<O>(
    private val owner: O,
    private val args: Bundle?,
    private val factory: ViewModelProvider.Factory
) : ViewModelProvider.Factory where O : SavedStateRegistryOwner, O : ViewModelStoreOwner {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        factory.create(modelClass, MutableCreationExtras(extras).apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, owner)
            set(VIEW_MODEL_STORE_OWNER_KEY, owner)
            args?.let { set(DEFAULT_ARGS_KEY, it) }
        })
}
