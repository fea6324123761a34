/*
 * Declares the activity, fragment and view-model component types that Hilt's runtime casts to.
 * Once its context is available, HiltActivity casts its generated component to ActivityC and hands
 * it to the subclass's inject, which calls the matching injectX method. HiltFragment does the same
 * with FragmentC in onAttach, and only when its host activity is itself a
 * GeneratedComponentManager. The extra entry-point interfaces are what FragmentComponentManager
 * and DefaultViewModelFactories look up. Through them a fragment component is built from its
 * activity's ActivityC, and view-model factories come from the component of the screen that asks
 * for them.
 */
package com.selterel.hkmq

import com.selterel.hkmq.ui.PrivacyActivity
import com.selterel.hkmq.ui.SplashActivity
import com.selterel.hkmq.ui.real.MainActivity
import com.selterel.hkmq.ui.real.NewcomersActivity
import com.selterel.hkmq.ui.real.PhonePowerActivity
import com.selterel.hkmq.ui.real.PhoneSpeedActivity
import com.selterel.hkmq.ui.real.PhoneSpeedResultActivity
import com.selterel.hkmq.ui.real.RealAboutActivity
import com.selterel.hkmq.ui.real.fragment.OldRealHomeFragment
import com.selterel.hkmq.ui.real.fragment.RealClearFragment
import com.selterel.hkmq.ui.real.fragment.RealHomeFragment
import com.selterel.hkmq.ui.real.fragment.RealMyFragment
import com.selterel.hkmq.ui.virtual.CameraActivity
import com.selterel.hkmq.ui.virtual.CreateCodeActivity
import com.selterel.hkmq.ui.virtual.CreateCodeResultActivity
import com.selterel.hkmq.ui.virtual.PhotoGenerating2Activity
import com.selterel.hkmq.ui.virtual.PhotoGeneratingActivity
import com.selterel.hkmq.ui.virtual.PhotoSelectActivity
import com.selterel.hkmq.ui.virtual.ResultPhotoActivity
import com.selterel.hkmq.ui.virtual.VirtualMainActivity
import com.selterel.hkmq.ui.virtual.fragment.TwoFragment
import com.selterel.hkmq.ui.virtual.fragment.VirtualHomeFragment
import com.selterel.hkmq.ui.virtual.fragment.VirtualMyFragment
import com.selterel.hkmq.ui.virtual2.VirtualOeMainActivity
import com.selterel.hkmq.wxapi.WXEntryActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/*
 * The component types that HiltComponents' *CImpl classes implement. Each one carries the
 * hilt-android entry points that its managers and view-model factories look up at runtime.
 * ApplicationC and ActivityRetainedC are Java: their entry points extend package-private types.
 */

abstract class ViewModelC : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint

/**
 * Built by ActivityComponentManager from the activity-retained component; through its
 * FragmentComponentBuilderEntryPoint, each FragmentC is made from the ActivityC of the activity
 * hosting it.
 */
abstract class ActivityC : ActivityComponent, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {
    /**
     * Dagger members injection fills only the fields of the declared parameter type and its
     * supertypes, so every injected activity needs its own method here; passing a subclass to
     * another class's method would leave the subclass's own injected fields unset.
     */
    abstract fun injectCreateCodeActivity(activity: CreateCodeActivity)
    abstract fun injectVirtualMainActivity(activity: VirtualMainActivity)
    abstract fun injectPrivacyActivity(activity: PrivacyActivity)
    abstract fun injectPhotoGenerating2Activity(activity: PhotoGenerating2Activity)
    abstract fun injectPhotoGeneratingActivity(activity: PhotoGeneratingActivity)
    abstract fun injectMainActivity(activity: MainActivity)
    abstract fun injectRealAboutActivity(activity: RealAboutActivity)
    abstract fun injectSplashActivity(activity: SplashActivity)
    abstract fun injectResultPhotoActivity(activity: ResultPhotoActivity)
    abstract fun injectCameraActivity(activity: CameraActivity)
    abstract fun injectPhonePowerActivity(activity: PhonePowerActivity)
    abstract fun injectNewcomersActivity(activity: NewcomersActivity)
    abstract fun injectPhoneSpeedActivity(activity: PhoneSpeedActivity)
    abstract fun injectPhotoSelectActivity(activity: PhotoSelectActivity)
    abstract fun injectWXEntryActivity(activity: WXEntryActivity)
    abstract fun injectVirtualOeMainActivity(activity: VirtualOeMainActivity)
    abstract fun injectPhoneSpeedResultActivity(activity: PhoneSpeedResultActivity)
    abstract fun injectCreateCodeResultActivity(activity: CreateCodeResultActivity)
}

/**
 * Reached through FragmentComponentManager, which has the host activity's ActivityC build it;
 * HiltFragment asks for it only when the host is a GeneratedComponentManager.
 */
abstract class FragmentC : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint {
    /**
     * As with ActivityC, each fragment class needs its own method, since injection covers only the
     * declared type and its supertypes.
     */
    abstract fun injectVirtualHomeFragment(fragment: VirtualHomeFragment)
    abstract fun injectVirtualMyFragment(fragment: VirtualMyFragment)
    abstract fun injectRealHomeFragment(fragment: RealHomeFragment)
    abstract fun injectOldRealHomeFragment(fragment: OldRealHomeFragment)
    abstract fun injectRealClearFragment(fragment: RealClearFragment)
    abstract fun injectRealMyFragment(fragment: RealMyFragment)
    abstract fun injectTwoFragment(fragment: TwoFragment)
}
