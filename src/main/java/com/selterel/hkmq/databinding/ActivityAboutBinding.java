/*
 * Typed view holder for the about screen's layout, with no bound variables. It has one final field
 * per view with an id, filled once by ActivityAboutBindingImpl's constructor. Because the fields
 * are final, a binding always points at the views of the root it was made from, and a new
 * inflation needs a new binding.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final TopTitleBar topTitleBar;
    public final LinearLayout eclYsContainer;
    public final ImageView ivYs;
    public final TextView tvYs;
    public final ImageView ivArrowYs;
    public final LinearLayout eclFwContainer;
    public final ImageView ivService;
    public final TextView tvService;
    public final ImageView ivArrowService;

    /**
     * Subclasses pass each view already looked up; _localFieldCount counts the observable fields
     * the binding watches, and the Impl passes 0 since this layout binds none.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar topTitleBar, LinearLayout eclYsContainer, ImageView ivYs, TextView tvYs, ImageView ivArrowYs, LinearLayout eclFwContainer, ImageView ivService, TextView tvService, ImageView ivArrowService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleBar = topTitleBar;
        this.eclYsContainer = eclYsContainer;
        this.ivYs = ivYs;
        this.tvYs = tvYs;
        this.ivArrowYs = ivArrowYs;
        this.eclFwContainer = eclFwContainer;
        this.ivService = ivService;
        this.tvService = tvService;
        this.ivArrowService = ivArrowService;
    }
}
