/*
 * Supplies the concrete binding for the layout with one bottom navigation view. The static table
 * puts that view's id in slot 1, and mapBindings sizes its array at 2 to hold it. The private
 * constructor casts that slot into the parent's field.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selterel.hkmq.R;

public class ActivityVirtualMainBindingImpl extends ActivityVirtualMainBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNavigationView, 1);
    }

    public ActivityVirtualMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityVirtualMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BottomNavigationView) bindings[1]);
        // The tag is cleared first so that setRootTag can store this binding on the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
