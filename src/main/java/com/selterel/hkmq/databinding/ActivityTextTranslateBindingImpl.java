/*
 * Builds the concrete binding for that layout. The static table maps each view id to a slot, and
 * mapBindings fills an array with the views it finds under the root. The private constructor then
 * casts slots 1 to 3 into the parent's three fields.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityTextTranslateBindingImpl extends ActivityTextTranslateBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids take slots 1 to 3 and slot 0 is claimed by no id, which is why the array below
        // is sized 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topTitleBar, 1);
        sViewsWithIds.put(R.id.etInput, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }

    public ActivityTextTranslateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTextTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (EditText) bindings[2],
                (TextView) bindings[3]);
        // The root's tag is cleared before setRootTag records this binding on the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
