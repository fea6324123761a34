/*
 * Holds the views of a top bar layout, including a nested LayoutSpinnerBarBinding for its included
 * spinner bar. LayoutTopBarBindingImpl builds the values and passes them to this constructor.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTopBarBinding extends ViewDataBinding {
    public final LinearLayout container;
    /**
     * statusBar is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View statusBar;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvRight;
    /**
     * This field is a binding, not a view, and it is null when the impl finds no spinnerBar view
     * to wrap.
     */
    public final LayoutSpinnerBarBinding spinnerBar;

    protected LayoutTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, View statusBar, ImageView ivBack, TextView tvTitle, TextView tvRight, LayoutSpinnerBarBinding spinnerBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.statusBar = statusBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvRight = tvRight;
        this.spinnerBar = spinnerBar;
    }
}
