/*
 * Binds the inflated power-success dialog to typed view fields. The public constructor has
 * mapBindings walk the view tree into a 7-slot array. The private constructor casts slots 1–6 and
 * passes them to DialogPowerSuccessBinding. The local field count is 0, so nothing observable is
 * tracked.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class DialogPowerSuccessBindingImpl extends DialogPowerSuccessBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the ids start at 1 because slot 0
        // is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBackground, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.ivPower, 3);
        sViewsWithIds.put(R.id.tvPowerBoost, 4);
        sViewsWithIds.put(R.id.tvRouteName, 5);
        sViewsWithIds.put(R.id.llPowerBtn, 6);
    }

    public DialogPowerSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 7 is one root slot plus the six ids above; an id absent from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogPowerSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order, so a view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (LinearLayout) bindings[6]);
        // Clears the root's plain tag, then setRootTag attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
