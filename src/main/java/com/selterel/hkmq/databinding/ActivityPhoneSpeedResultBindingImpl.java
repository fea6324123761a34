/*
 * Finds the title bar and tvSpeedCode by id when constructed and passes them to the abstract base.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityPhoneSpeedResultBindingImpl extends ActivityPhoneSpeedResultBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleBar goes to slot 1 and tvSpeedCode to slot 2, matching the indices cast below.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvSpeedCode, 2);
    }

    public ActivityPhoneSpeedResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: indices 1 and 2 are used, slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneSpeedResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatched cast throws ClassCastException during construction.
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }
}
