/*
 * Application-level component type: Hilt_MyApplication.onCreate casts its generated component to
 * this type and calls injectMyApplication before super.onCreate runs.
 */
package com.selterel.hkmq;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The application component: builds the activity-retained components and injects MyApplication. */
public abstract class ApplicationC implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  /**
   * Sets MyApplication's injected members, such as repository, which the companion's apiRepository
   * later reads.
   */
  public abstract void injectMyApplication(MyApplication application);
}
