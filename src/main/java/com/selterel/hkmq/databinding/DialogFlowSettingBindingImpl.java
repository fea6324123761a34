/*
 * Produces the concrete flow-setting dialog binding. The static table assigns the eight view ids
 * to slots 1 to 8. mapBindings collects the found views into an array of that size plus one, and
 * the private constructor casts each slot, in order, into the matching parent field.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class DialogFlowSettingBindingImpl extends DialogFlowSettingBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot order here must match the cast order in the private constructor, for example
        // etFlow in slot 4 becomes the EditText argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.etFlow, 4);
        sViewsWithIds.put(R.id.tvUnit, 5);
        sViewsWithIds.put(R.id.tvTip, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvSure, 8);
    }

    public DialogFlowSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine entries cover slots 1 to 8 plus slot 0, which no id here uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogFlowSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (EditText) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        // Clears the root tag so that setRootTag can store this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }
}
