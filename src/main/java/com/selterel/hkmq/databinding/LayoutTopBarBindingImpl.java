/*
 * Maps the top bar's six views into array slots and passes them to LayoutTopBarBinding. Slot 6 is
 * wrapped into a LayoutSpinnerBarBinding instead of being passed as a raw view. No variables are
 * bound, so nothing is rebound after construction.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class LayoutTopBarBindingImpl extends LayoutTopBarBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvRight, 5);
        // Slot 6 receives the root view of the included spinner bar, not a spinner, and the
        // constructor turns it into a nested binding.
        sViewsWithIds.put(R.id.spinnerBar, 6);
    }

    public LayoutTopBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 covers slots 0 to 6, and slots 1 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 6 is empty, spinnerBar becomes null rather than bind being called on a null
        // view.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (View) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (bindings[6] != null) ? LayoutSpinnerBarBinding.bind((View) bindings[6]) : null);
        // The root tag is reset and this binding is attached to the root, so later
        // DataBindingUtil.getBinding calls find it.
        root.setTag(null);
        setRootTag(root);
    }
}
