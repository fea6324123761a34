/*
 * Abstract binding exposing one FrameLayout, splashContainer, assigned once in a final field after
 * the ViewDataBinding constructor runs.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout splashContainer;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
    }
}
