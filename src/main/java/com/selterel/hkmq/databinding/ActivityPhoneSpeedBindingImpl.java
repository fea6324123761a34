/*
 * Gathers the eleven speed-screen views by id at construction and passes them, cast, to the
 * abstract base in its parameter order.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityPhoneSpeedBindingImpl extends ActivityPhoneSpeedBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets the slot matching its parameter position: header 1, tvSize 2, on to stepSix
        // 11; these are the bindings[] indices read below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tvSize, 2);
        sViewsWithIds.put(R.id.tvMubiao, 3);
        sViewsWithIds.put(R.id.qingli, 4);
        sViewsWithIds.put(R.id.filePath, 5);
        sViewsWithIds.put(R.id.stepOne, 6);
        sViewsWithIds.put(R.id.stepTwo, 7);
        sViewsWithIds.put(R.id.stepThree, 8);
        sViewsWithIds.put(R.id.stepFore, 9);
        sViewsWithIds.put(R.id.stepFive, 10);
        sViewsWithIds.put(R.id.stepSix, 11);
    }

    public ActivityPhoneSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 12 is one past the top slot 11; adding a twelfth view would take slot 12, a size of
        // 13, a new base parameter and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view's class in the layout differs from its cast, construction throws
        // ClassCastException; ids absent from the layout leave null slots and so null fields.
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (LottieAnimationView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11]);
        root.setTag(null);
        setRootTag(root);
    }
}
