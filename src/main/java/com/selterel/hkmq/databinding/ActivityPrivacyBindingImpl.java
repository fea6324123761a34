/*
 * Finds the title bar and content text by id at construction and passes them to the abstract base.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The snake_case ids title_bar and tv_content reach fields titleBar and tvContent only via
        // slots 1 and 2, not by name.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers indices 1 and 2 and leaves slot 0 unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
    }
}
