/*
 * Builds the concrete dialog binding. The static table maps the cancel id to slot 1 and the retry
 * id to slot 2, and mapBindings fills an array of size 3 from the root. The private constructor
 * casts both slots into the parent's fields.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class DialogConectionWifiFailBindingImpl extends DialogConectionWifiFailBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_retry, 2);
    }

    public DialogConectionWifiFailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogConectionWifiFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // The tag is cleared before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }
}
