/*
 * Resolves the five newcomers views by id when built and hands them, cast to concrete types, to
 * the abstract constructor.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityNewcomersBindingImpl extends ActivityNewcomersBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers 1 to 5 here must equal the bindings[] indices read below, in the same order
        // as the base constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.flContainer, 2);
        sViewsWithIds.put(R.id.loadingLayout, 3);
        sViewsWithIds.put(R.id.animationView, 4);
        sViewsWithIds.put(R.id.percentText, 5);
    }

    public ActivityNewcomersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots because the highest index is 5; slot 0 stays unused by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityNewcomersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view's real class throws ClassCastException at
        // construction; a slot whose id was not found stays null.
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (CardView) bindings[2],
                (LinearLayout) bindings[3],
                (LottieAnimationView) bindings[4],
                (TextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
    }
}
