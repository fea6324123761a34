/*
 * Looks up the splash container by id at construction and passes it, cast to FrameLayout, to the
 * abstract base.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id R.id.splash_container reaches field splashContainer only through slot 1, the
        // index read below.
        sViewsWithIds.put(R.id.splash_container, 1);
    }

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: bindings[1] holds the container, slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }
}
