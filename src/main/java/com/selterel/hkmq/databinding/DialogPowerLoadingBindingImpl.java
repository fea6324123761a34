/*
 * Supplies the concrete loading-dialog binding. ivStep1 to ivStep4 take slots 1 to 4 in the static
 * table. mapBindings fills a five-slot array, and the private constructor casts the slots in order
 * into the parent's four image fields.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class DialogPowerLoadingBindingImpl extends DialogPowerLoadingBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStep1, 1);
        sViewsWithIds.put(R.id.ivStep2, 2);
        sViewsWithIds.put(R.id.ivStep3, 3);
        sViewsWithIds.put(R.id.ivStep4, 4);
    }

    public DialogPowerLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogPowerLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4]);
        // Clears the root's tag, after which setRootTag stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
