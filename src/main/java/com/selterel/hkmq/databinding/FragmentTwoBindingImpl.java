/*
 * Builds a FragmentTwoBinding from an inflated view. mapBindings fills a 5-slot array using the id
 * table. The private constructor then casts slot 1 to PreviewView, slot 2 to TextView, slot 3 to
 * SeekBar and slot 4 to TextView.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;

public class FragmentTwoBindingImpl extends FragmentTwoBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.ivBtnSmall, 2);
        sViewsWithIds.put(R.id.zoomSeekBar, 3);
        sViewsWithIds.put(R.id.ivBtnLarge, 4);
    }

    public FragmentTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots are the root plus the four ids; an id missing from the layout leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parameter order, or a cast throws ClassCastException.
        super(bindingComponent, root, 0,
                (PreviewView) bindings[1],
                (TextView) bindings[2],
                (SeekBar) bindings[3],
                (TextView) bindings[4]);
        // Clears the root's plain tag, then attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
