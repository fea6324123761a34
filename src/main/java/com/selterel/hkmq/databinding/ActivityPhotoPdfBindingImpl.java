/*
 * Resolves the toolbar, recycler view and two text views by id when built, then passes them cast
 * to the abstract base.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.selterel.hkmq.R;

public class ActivityPhotoPdfBindingImpl extends ActivityPhotoPdfBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // toolbar 1, recyclerView 2, tvSelectPhoto 3, tvCreatePdf 4: these slots must line up with
        // both the indices read below and the base parameter order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvSelectPhoto, 3);
        sViewsWithIds.put(R.id.tvCreatePdf, 4);
    }

    public ActivityPhotoPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots because the top index is 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Swapping bindings[3] and bindings[4] would still compile, since both are TextViews, but
        // would bind each field to the other view.
        super(bindingComponent, root, 0,
                (Toolbar) bindings[1],
                (RecyclerView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
    }
}
