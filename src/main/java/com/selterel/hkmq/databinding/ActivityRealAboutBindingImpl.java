/*
 * Looks up the title bar by id when constructed and hands it, cast to TopTitleBar, to the abstract
 * base.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityRealAboutBindingImpl extends ActivityRealAboutBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.titleBar is the only mapped id and takes slot 1, the index read below.
        sViewsWithIds.put(R.id.titleBar, 1);
    }

    public ActivityRealAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: bindings[1] holds the title bar, slot 0 is unused here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityRealAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }
}
