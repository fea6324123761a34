/*
 * Exposes the included layout_my binding as includeLayout, set once by FragmentRealMyBindingImpl;
 * the included views are reached through it.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRealMyBinding extends ViewDataBinding {
    public final LayoutMyBinding includeLayout;

    protected FragmentRealMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutMyBinding includeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLayout = includeLayout;
    }
}
