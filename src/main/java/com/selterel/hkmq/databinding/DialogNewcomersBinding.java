/*
 * Keeps a newcomer dialog's container, close label and confirm label as final fields, set once by
 * a subclass through the protected constructor, so the dialog can fill the container and hook up
 * both buttons directly.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNewcomersBinding extends ViewDataBinding {
    public final LinearLayout clContainer;
    public final TextView ivClose;
    public final TextView tvSure;

    protected DialogNewcomersBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clContainer, TextView ivClose, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.ivClose = ivClose;
        this.tvSure = tvSure;
    }
}
