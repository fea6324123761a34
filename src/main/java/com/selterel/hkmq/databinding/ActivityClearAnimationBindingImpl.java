/*
 * Finds the six views with ids in the clear-animation layout and passes them, cast, to
 * ActivityClearAnimationBinding.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class ActivityClearAnimationBindingImpl extends ActivityClearAnimationBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no included layouts whose bindings need wiring.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vvVideo, 1);
        sViewsWithIds.put(R.id.clTop, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        // progressView maps to slot 4, which is cast to ProgressBar for the progressView field.
        sViewsWithIds.put(R.id.progressView, 4);
        sViewsWithIds.put(R.id.clTop2, 5);
        sViewsWithIds.put(R.id.tvSize, 6);
    }

    public ActivityClearAnimationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityClearAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatched cast throws ClassCastException here.
        super(bindingComponent, root, 0,
                (VideoView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (ProgressBar) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6]);
        // After the tag is cleared, setRootTag stores this binding on the root view for later
        // lookup.
        root.setTag(null);
        setRootTag(root);
    }
}
