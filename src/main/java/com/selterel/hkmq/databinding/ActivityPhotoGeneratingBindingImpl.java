/*
 * Looks up ivLoading, progressBar and tvProgress by id at construction and hands them to the
 * abstract constructor.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class ActivityPhotoGeneratingBindingImpl extends ActivityPhotoGeneratingBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the base constructor's parameter order; changing one here means
        // changing the matching bindings[] index and cast below.
        sViewsWithIds.put(R.id.ivLoading, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvProgress, 3);
    }

    public ActivityPhotoGeneratingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the highest slot plus one; slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoGeneratingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout view whose class differs from its cast makes construction throw
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ProgressBar) bindings[2],
                (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }
}
