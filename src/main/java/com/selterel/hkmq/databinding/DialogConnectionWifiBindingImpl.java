/*
 * Supplies the concrete binding for that dialog. The single label id is mapped to slot 1,
 * mapBindings fills a two-slot array from the root, and the private constructor casts slot 1 into
 * the parent's field.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class DialogConnectionWifiBindingImpl extends DialogConnectionWifiBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wifi_name, 1);
    }

    public DialogConnectionWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogConnectionWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        // The root's old tag is cleared so that setRootTag can attach this binding.
        root.setTag(null);
        setRootTag(root);
    }
}
