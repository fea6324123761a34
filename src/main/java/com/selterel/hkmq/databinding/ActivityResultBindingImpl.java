/*
 * Finds the five result-screen views by id when built and passes them, cast, to the abstract
 * constructor in parameter order.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityResultBindingImpl extends ActivityResultBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // topTitleBar 1 through btnHome 5; each number is the bindings[] index read for that view
        // below.
        sViewsWithIds.put(R.id.topTitleBar, 1);
        sViewsWithIds.put(R.id.tvResult, 2);
        sViewsWithIds.put(R.id.llCopy, 3);
        sViewsWithIds.put(R.id.tvFy, 4);
        sViewsWithIds.put(R.id.btnHome, 5);
    }

    public ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots for a top index of 5; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that disagrees with the view's real class, say btnHome not being a Button, throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (TextView) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (Button) bindings[5]);
        root.setTag(null);
        setRootTag(root);
    }
}
