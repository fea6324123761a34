/*
 * Looks up the result layout's three views with ids and passes them, cast, to
 * ActivityCreateCodeResultBinding.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityCreateCodeResultBindingImpl extends ActivityCreateCodeResultBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topTitleBar, 1);
        // ivQrCode sits in slot 2, which the constructor casts to ImageView.
        sViewsWithIds.put(R.id.ivQrCode, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
    }

    public ActivityCreateCodeResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: three ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCreateCodeResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        // After the tag is cleared, setRootTag stores this binding on the root so it can be found
        // from that view.
        root.setTag(null);
        setRootTag(root);
    }
}
