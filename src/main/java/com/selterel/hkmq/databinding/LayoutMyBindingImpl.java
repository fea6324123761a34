/*
 * Builds LayoutMyBinding from an inflated root. The constructor asks mapBindings to put each view
 * listed in sViewsWithIds into a numbered slot of an array, then casts slots 1 to 4 into the base
 * fields. The layout has no variables, so nothing is ever rebound.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class LayoutMyBindingImpl extends LayoutMyBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view lands in, and that slot is the array index cast in the
        // private constructor below.
        sViewsWithIds.put(R.id.eclYsContainer, 1);
        sViewsWithIds.put(R.id.eclFwContainer, 2);
        sViewsWithIds.put(R.id.ecl_about_container, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
    }

    public LayoutMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots, and slots 1 to 4 are assigned above, so a new view needs both a
        // new index and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4]);
        // Clears the tag on the root and then stores this binding on it, so
        // DataBindingUtil.getBinding on the root returns this object.
        root.setTag(null);
        setRootTag(root);
    }
}
