/*
 * Wires the app's dependency graph as a chain of component scopes, each holding references to its
 * parents: application, then activity-retained, then activity, then fragment, with view-model
 * components built from an activity's factory. The application component owns one lazily created
 * network stack (OkHttp client, Retrofit, ApiService) and hands out repositories built on it.
 * Lower components reach that stack through their applicationCImpl field. Each component is
 * created by a builder that carries its parent components down and checks required inputs before
 * construction. Bindings are served by integer-keyed switching providers whose get picks the
 * binding by id and pulls its inputs from sibling provider fields at call time.
 */
package com.selterel.hkmq;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.selterel.hkmq.net.api.ApiService;
import com.selterel.hkmq.net.di.ApiServiceFactory;
import com.selterel.hkmq.net.di.OkHttpClientFactory;
import com.selterel.hkmq.net.di.RetrofitFactory;
import com.selterel.hkmq.net.repository.ApiRepository;
import com.selterel.hkmq.ui.PrivacyActivity;
import com.selterel.hkmq.ui.SplashActivity;
import com.selterel.hkmq.ui.real.MainActivity;
import com.selterel.hkmq.ui.real.NewcomersActivity;
import com.selterel.hkmq.ui.real.PhonePowerActivity;
import com.selterel.hkmq.ui.real.PhoneSpeedActivity;
import com.selterel.hkmq.ui.real.PhoneSpeedResultActivity;
import com.selterel.hkmq.ui.real.RealAboutActivity;
import com.selterel.hkmq.ui.real.fragment.OldRealHomeFragment;
import com.selterel.hkmq.ui.real.fragment.RealClearFragment;
import com.selterel.hkmq.ui.real.fragment.RealHomeFragment;
import com.selterel.hkmq.ui.real.fragment.RealMyFragment;
import com.selterel.hkmq.ui.virtual.CameraActivity;
import com.selterel.hkmq.ui.virtual.CreateCodeActivity;
import com.selterel.hkmq.ui.virtual.CreateCodeResultActivity;
import com.selterel.hkmq.ui.virtual.PhotoGenerating2Activity;
import com.selterel.hkmq.ui.virtual.PhotoGeneratingActivity;
import com.selterel.hkmq.ui.virtual.PhotoSelectActivity;
import com.selterel.hkmq.ui.virtual.ResultPhotoActivity;
import com.selterel.hkmq.ui.virtual.VirtualMainActivity;
import com.selterel.hkmq.ui.virtual.fragment.TwoFragment;
import com.selterel.hkmq.ui.virtual.fragment.VirtualHomeFragment;
import com.selterel.hkmq.ui.virtual.fragment.VirtualMyFragment;
import com.selterel.hkmq.ui.virtual2.VirtualOeMainActivity;
import com.selterel.hkmq.viewmodel.PhotoGeneratingViewModel;
import com.selterel.hkmq.viewmodel.PhotoGeneratingViewModelKeyFactory;
import com.selterel.hkmq.viewmodel.SplashViewModel;
import com.selterel.hkmq.viewmodel.SplashViewModelKeyFactory;
import com.selterel.hkmq.viewmodel.WXEntryViewModel;
import com.selterel.hkmq.viewmodel.WXEntryViewModelKeyFactory;
import com.selterel.hkmq.wxapi.WXEntryActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class HiltComponents {
  /**
   * Returns a new {@link ApplicationComponentBuilder}.
   */
  public static ApplicationComponentBuilder builder() {
    // Each call yields a fresh builder, and each build creates a new ApplicationCImpl, so two
    // builds give two independent graphs with separate network singletons.
    return new ApplicationComponentBuilder();
  }

  public static final class ApplicationComponentBuilder {
    public ApplicationC build() {
      // Works without applicationContextModule being set; the constructor runs initialize, so the
      // returned component's providers are all non-null.
      return new ApplicationCImpl();
    }

    // The module instance is not kept by the component; it is only null-checked.
    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBuilder() {
    }
  }

  /**
   * Root component whose three provider fields are reached by every lower component through its
   * applicationCImpl reference.
   */
  public static final class ApplicationCImpl extends ApplicationC {
    public Provider<Retrofit> retrofitProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<ApiService> apiServiceProvider;

    /**
     * Self-reference handed to each SwitchingProvider so its get can read the sibling provider
     * fields of this component.
     */
    public final ApplicationCImpl applicationCImpl = this;

    /**
     * Each switching provider reads its sibling fields only inside get, so assignment order here
     * does not matter as long as all three are set before the first get. DoubleCheck caches the
     * first result, so each factory runs at most once per component. For example, the first
     * apiServiceProvider.get() runs id 0, which calls retrofitProvider.get() (id 1), which calls
     * okHttpClientProvider.get() (id 2). All three results are then cached for later calls.
     */
    private void initialize() {
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(applicationCImpl, 2));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(applicationCImpl, 1));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(applicationCImpl, 0));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(applicationCImpl);
    }

    @Override
    public void injectMyApplication(MyApplication application) {
      // Delegates to injectMembers; the returned instance is ignored because fields are set on the
      // passed object.
      injectMembers(application);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * Not cached: every call builds a new ApiRepository, but all of them wrap the same cached
     * ApiService instance from apiServiceProvider.
     */
    public final ApiRepository provideRepository() {
      return new ApiRepository(apiServiceProvider.get());
    }

    public final MyApplication injectMembers(MyApplication application) {
      // Sets the application's repository through MyApplication_MembersInjector; each injection
      // gets a new repository from provideRepository.
      MyApplication_MembersInjector.injectRepository(application, provideRepository());
      return application;
    }

    public ApplicationCImpl() {
      // Must run here so the provider fields are set before any builder, injection or view model
      // creation can reach them.
      initialize();
    }

    /**
     * One class serves all three application bindings; the id fixed at construction selects which
     * case get runs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ApplicationCImpl applicationCImpl;

      public final int id;

      public SwitchingProvider(ApplicationCImpl applicationCImpl, int id) {
        this.applicationCImpl = applicationCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids must match those assigned in initialize: 0 is ApiService, 1 is Retrofit and 2 is
        // OkHttpClient. Any other id throws AssertionError.
        switch (id) {
          case 0: // com.selterel.hkmq.net.api.ApiService
          // Fetches Retrofit through its DoubleCheck provider, so the Retrofit and client
          // instances are shared rather than rebuilt for the API service.
          return (T) ApiServiceFactory.provideApiService(applicationCImpl.retrofitProvider.get());

          case 1: // retrofit2.Retrofit
          // Builds Retrofit on the cached OkHttpClient, so every consumer of this component shares
          // one client.
          return (T) RetrofitFactory.provideRetrofit(applicationCImpl.okHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient
          return (T) OkHttpClientFactory.provideOkHttpClient();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for the activity-retained scope; it keeps one lazily created retained lifecycle and
   * builds activity components that point back at this instance.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedC {
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final ApplicationCImpl applicationCImpl;

    public final void initialize() {
      // DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object on every
      // call for this component instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(applicationCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(applicationCImpl, activityRetainedCImpl);
    }

    /**
     * Every ActivityRetainedCBuilder.build creates a new instance with its own lifecycle provider,
     * while applicationCImpl is shared by all of them.
     */
    public ActivityRetainedCImpl(ApplicationCImpl applicationCImpl) {
      // Must be assigned before initialize, because the SwitchingProvider constructor copies the
      // field's current value; swapping the two lines would store null.
      this.applicationCImpl = applicationCImpl;
      initialize();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ApplicationCImpl applicationCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(ApplicationCImpl applicationCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created once per ViewModelCBuilder.build; it exposes view model providers keyed by class name
   * for the factory returned by getHiltInternalFactoryFactory.
   */
  public static final class ViewModelCImpl extends ViewModelC {
    public Provider<SplashViewModel> splashViewModelProvider;

    public Provider<WXEntryViewModel> wXEntryViewModelProvider;

    public Provider<PhotoGeneratingViewModel> photoGeneratingViewModelProvider;

    public final ViewModelCImpl viewModelCImpl = this;

    public final ApplicationCImpl applicationCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * These providers are not wrapped in DoubleCheck, so every get constructs a new view model
     * instance. Ids 0 to 2 must match the switch in this class's SwitchingProvider.
     */
    public final void initialize(final SavedStateHandle handleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.photoGeneratingViewModelProvider = new SwitchingProvider<PhotoGeneratingViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.wXEntryViewModelProvider = new SwitchingProvider<WXEntryViewModel>(applicationCImpl, activityRetainedCImpl, viewModelCImpl, 2);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Builds a new map on each call. Its three keys mirror the three keys in
      // ActivityCImpl.getViewModelKeys and the three cases in SwitchingProvider, so adding a view
      // model touches all three places.
      return MapBuilder
          .newMapBuilder(3)
          .put("com.selterel.hkmq.viewmodel.PhotoGeneratingViewModel", photoGeneratingViewModelProvider)
          .put("com.selterel.hkmq.viewmodel.SplashViewModel", splashViewModelProvider)
          .put("com.selterel.hkmq.viewmodel.WXEntryViewModel", wXEntryViewModelProvider)
          .build();
    }

    public ViewModelCImpl(ApplicationCImpl applicationCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle handleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Both parent fields must be set before initialize, because the provider constructors copy
      // them by value; otherwise the providers would hold null.
      this.applicationCImpl = applicationCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(handleParam, viewModelLifecycleParam);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ApplicationCImpl applicationCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(ApplicationCImpl applicationCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.applicationCImpl = applicationCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An unknown id throws AssertionError.
        switch (id) {
          case 0: // com.selterel.hkmq.viewmodel.PhotoGeneratingViewModel
          // Takes no constructor arguments, so it needs nothing from the parent components.
          return (T) new PhotoGeneratingViewModel();

          case 1: // com.selterel.hkmq.viewmodel.SplashViewModel
          // Each new SplashViewModel gets its own ApiRepository, backed by the shared ApiService
          // of the application component.
          return (T) new SplashViewModel(applicationCImpl.provideRepository());

          case 2: // com.selterel.hkmq.viewmodel.WXEntryViewModel
          return (T) new WXEntryViewModel(applicationCImpl.provideRepository());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component whose inject methods all have empty bodies, so no members are set on these
   * activities here. Its real use is handing out fragment builders and the view model factory.
   */
  public static final class ActivityCImpl extends ActivityC {
    public final ActivityCImpl activityCImpl = this;

    public final ApplicationCImpl applicationCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public void injectCreateCodeActivity(CreateCodeActivity createCodeActivity) {
    }

    @Override
    public void injectVirtualMainActivity(VirtualMainActivity virtualMainActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this instance as the parent, so every fragment component built from it shares this
      // activity component.
      return new FragmentCBuilder(applicationCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectPrivacyActivity(PrivacyActivity privacyActivity) {
    }

    @Override
    public void injectPhotoGenerating2Activity(
        PhotoGenerating2Activity photoGenerating2Activity) {
    }

    @Override
    public void injectPhotoGeneratingActivity(
        PhotoGeneratingActivity photoGeneratingActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectRealAboutActivity(RealAboutActivity realAboutActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectResultPhotoActivity(ResultPhotoActivity resultPhotoActivity) {
    }

    @Override
    public void injectCameraActivity(CameraActivity cameraActivity) {
    }

    @Override
    public void injectPhonePowerActivity(PhonePowerActivity phonePowerActivity) {
    }

    @Override
    public void injectNewcomersActivity(NewcomersActivity newcomersActivity) {
    }

    @Override
    public void injectPhoneSpeedActivity(PhoneSpeedActivity phoneSpeedActivity) {
    }

    @Override
    public void injectPhotoSelectActivity(PhotoSelectActivity photoSelectActivity) {
    }

    public Set getViewModelKeys() {
      // Builds a new set on each call with one key per view model, taken from the key factories;
      // getHiltInternalFactoryFactory pairs it with a view model builder.
      return SetBuilder
          .newSetBuilder(3)
          .add(PhotoGeneratingViewModelKeyFactory.provide())
          .add(SplashViewModelKeyFactory.provide())
          .add(WXEntryViewModelKeyFactory.provide())
          .build();
    }

    @Override
    public void injectWXEntryActivity(WXEntryActivity wXEntryActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is created per call. It carries only the application and retained
      // components, so view models built through it take nothing from this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(applicationCImpl, activityRetainedCImpl));
    }

    @Override
    public void injectVirtualOeMainActivity(
        VirtualOeMainActivity virtualOeMainActivity) {
    }

    @Override
    public void injectPhoneSpeedResultActivity(
        PhoneSpeedResultActivity phoneSpeedResultActivity) {
    }

    @Override
    public void injectCreateCodeResultActivity(
        CreateCodeResultActivity createCodeResultActivity) {
    }

    public ActivityCImpl(ApplicationCImpl applicationCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.applicationCImpl = applicationCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Fragment component whose inject methods have empty bodies; it forwards view model factory
   * requests to its activity component.
   */
  public static final class FragmentCImpl extends FragmentC {
    public final FragmentCImpl fragmentCImpl = this;

    public final ApplicationCImpl applicationCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    @Override
    public void injectVirtualHomeFragment(VirtualHomeFragment virtualHomeFragment) {
    }

    @Override
    public void injectVirtualMyFragment(VirtualMyFragment virtualMyFragment) {
    }

    @Override
    public void injectRealHomeFragment(RealHomeFragment realHomeFragment) {
    }

    @Override
    public void injectOldRealHomeFragment(OldRealHomeFragment oldRealHomeFragment) {
    }

    @Override
    public void injectRealClearFragment(RealClearFragment realClearFragment) {
    }

    @Override
    public void injectRealMyFragment(RealMyFragment realMyFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates so a fragment uses the same view model keys and builder wiring as its host
      // activity; each call still yields a new factory from the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectTwoFragment(TwoFragment twoFragment) {
    }

    public FragmentCImpl(ApplicationCImpl applicationCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.applicationCImpl = applicationCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Collects the two inputs a view model component needs; both setters must be called before
   * build.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle handle;

    public ViewModelLifecycle viewModelLifecycle;

    public final ApplicationCImpl applicationCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ViewModelC build() {
      // If a setter was never called, checkBuilderRequirement throws IllegalStateException naming
      // the missing type.
      Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(applicationCImpl, activityRetainedCImpl, handle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null argument fails here with NullPointerException, so build only has to detect setters
      // that were never called.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.handle = Preconditions.checkNotNull(handle);
      return this;
    }

    public ViewModelCBuilder(ApplicationCImpl applicationCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.applicationCImpl = applicationCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Builder that must receive a fragment before build; the parent components come from the
   * ActivityCImpl that created it.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final ApplicationCImpl applicationCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null immediately, so a later build can only fail when fragment was never set.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      // Throws IllegalStateException if fragment was never set.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(applicationCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    public FragmentCBuilder(ApplicationCImpl applicationCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.applicationCImpl = applicationCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builder that must receive an activity before build; each build returns a new ActivityCImpl
   * sharing the given parents.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final ApplicationCImpl applicationCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityC build() {
      // Throws IllegalStateException when activity was never set; a null argument would already
      // have failed in the activity setter.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(applicationCImpl, activityRetainedCImpl, activity);
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    public ActivityCBuilder(ApplicationCImpl applicationCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.applicationCImpl = applicationCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Needs no inputs; each build creates a new retained component that shares the single
   * ApplicationCImpl passed in.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final ApplicationCImpl applicationCImpl;

    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedCImpl(applicationCImpl);
    }

    public ActivityRetainedCBuilder(ApplicationCImpl applicationCImpl) {
      this.applicationCImpl = applicationCImpl;
    }
  }
}
