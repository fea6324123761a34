/*
 * Resolves the title bar, pager and indicator container by id at construction and passes them,
 * cast, to the abstract base.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityResult2BindingImpl extends ActivityResult2Binding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2 and 3 follow the base parameters topTitleBar, viewPager, indicatorContainer;
        // a slot changed here must change in the casts below too.
        sViewsWithIds.put(R.id.topTitleBar, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.indicatorContainer, 3);
    }

    public ActivityResult2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is one above the top slot 3; slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityResult2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (ViewPager2) bindings[2],
                (LinearLayout) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }
}
