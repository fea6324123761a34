/*
 * Finds the about layout's views by id and passes them, cast to their declared types, to
 * ActivityAboutBinding; it binds no variables or listeners.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; R.id.ivYs goes to slot 3, which the
        // constructor casts to ImageView for ivYs.
        sViewsWithIds.put(R.id.topTitleBar, 1);
        sViewsWithIds.put(R.id.eclYsContainer, 2);
        sViewsWithIds.put(R.id.ivYs, 3);
        sViewsWithIds.put(R.id.tvYs, 4);
        sViewsWithIds.put(R.id.ivArrowYs, 5);
        sViewsWithIds.put(R.id.eclFwContainer, 6);
        sViewsWithIds.put(R.id.ivService, 7);
        sViewsWithIds.put(R.id.tvService, 8);
        sViewsWithIds.put(R.id.ivArrowService, 9);
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 10 is the nine ids plus slot 0, which is left for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view class, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (LinearLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (ImageView) bindings[9]);
        // Clears the root's tag; setRootTag then records this binding on the root so it can be
        // found from that view later.
        root.setTag(null);
        setRootTag(root);
    }
}
