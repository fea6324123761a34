package com.selterel.hkmq;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base that Hilt generates for MyApplication: holds the application component (HiltComponents),
 * which Hilt's activity and fragment managers find through GeneratedComponentManagerHolder, and
 * injects MyApplication before its onCreate goes on.
 */
public abstract class Hilt_MyApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> HiltComponents.builder().applicationContextModule(new ApplicationContextModule(this)).build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationC) generatedComponent()).injectMyApplication((MyApplication) this);
    super.onCreate();
  }
}
