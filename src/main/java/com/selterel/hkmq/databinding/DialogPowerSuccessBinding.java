/*
 * Exposes a success dialog's six views as final fields: a background layout, a close label, an
 * image, a boost label, a route name label and a button container. A subclass passes them in once
 * through the protected constructor.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPowerSuccessBinding extends ViewDataBinding {
    public final LinearLayout layoutBackground;
    /**
     * The close control is held as a TextView, while ivPower is a true ImageView.
     */
    public final TextView ivClose;
    public final ImageView ivPower;
    public final TextView tvPowerBoost;
    public final TextView tvRouteName;
    public final LinearLayout llPowerBtn;

    protected DialogPowerSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutBackground, TextView ivClose, ImageView ivPower, TextView tvPowerBoost, TextView tvRouteName, LinearLayout llPowerBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBackground = layoutBackground;
        this.ivClose = ivClose;
        this.ivPower = ivPower;
        this.tvPowerBoost = tvPowerBoost;
        this.tvRouteName = tvRouteName;
        this.llPowerBtn = llPowerBtn;
    }
}
