/*
 * Builds an ItemSelectPhotoBinding from an inflated item view. mapBindings fills a 2-slot array,
 * root in slot 0 and the iv_photo view in slot 1. Slot 1 is then cast to ImageView for the base
 * class.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class ItemSelectPhotoBindingImpl extends ItemSelectPhotoBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.iv_photo, 1);
    }

    public ItemSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        // Clears the root's plain tag, then attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
