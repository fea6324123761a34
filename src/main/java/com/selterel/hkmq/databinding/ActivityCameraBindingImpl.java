/*
 * Looks up the camera layout's three views with ids and hands them to ActivityCameraBinding, cast
 * to their declared types.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topTitleBar, 1);
        // previewView gets slot 2, which the constructor casts to PreviewView.
        sViewsWithIds.put(R.id.previewView, 2);
        sViewsWithIds.put(R.id.ivCameraBtn, 3);
    }

    public ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (PreviewView) bindings[2],
                (TextView) bindings[3]);
        // Clears the root's tag, then setRootTag records this binding on the root for later
        // lookup.
        root.setTag(null);
        setRootTag(root);
    }
}
