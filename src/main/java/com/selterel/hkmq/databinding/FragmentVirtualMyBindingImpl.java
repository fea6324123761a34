/*
 * Builds a FragmentVirtualMyBinding from an inflated view. mapBindings fills a 6-slot array from
 * the id table. The private constructor then casts slots 1–4 to LinearLayout and slot 5 to
 * TextView.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class FragmentVirtualMyBindingImpl extends FragmentVirtualMyBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.eclFkContainer, 1);
        sViewsWithIds.put(R.id.eclYsContainer, 2);
        sViewsWithIds.put(R.id.eclFwContainer, 3);
        // This id is snake_case, and its view reaches eclAboutContainer only through slot 4.
        sViewsWithIds.put(R.id.ecl_about_container, 4);
        sViewsWithIds.put(R.id.versionText, 5);
    }

    public FragmentVirtualMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots are the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentVirtualMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[5]);
        // Clears the root's plain tag, then attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
