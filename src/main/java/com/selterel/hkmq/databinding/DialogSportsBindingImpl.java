/*
 * Builds a DialogSportsBinding from an inflated view. mapBindings fills a 4-slot array using the
 * id table. The private constructor then casts slots 1–3 to TextView, EditText and TextView and
 * hands them to the base class.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class DialogSportsBindingImpl extends DialogSportsBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.tvSure, 3);
    }

    public DialogSportsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots are the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogSportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (EditText) bindings[2],
                (TextView) bindings[3]);
        // Clears the root's plain tag, then attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
