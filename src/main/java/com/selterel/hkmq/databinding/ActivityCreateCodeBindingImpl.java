/*
 * Resolves the five views with ids in the create-code layout into ActivityCreateCodeBinding's
 * typed fields.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityCreateCodeBindingImpl extends ActivityCreateCodeBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        // etContent takes slot 2, which is later cast to EditText; each id needs its own slot.
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.clKey, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvCopy, 5);
    }

    public ActivityCreateCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: five ids plus slot 0, kept for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCreateCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view classes, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (EditText) bindings[2],
                (LinearLayout) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5]);
        // Clearing the tag and then calling setRootTag leaves this binding findable from the root
        // view.
        root.setTag(null);
        setRootTag(root);
    }
}
