/*
 * Keeps a final reference to a layout's bottom navigation view, handed in by a subclass through
 * the protected constructor, so code can use it without searching by id.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityVirtualOeMainBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigationView;

    protected ActivityVirtualOeMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
    }
}
