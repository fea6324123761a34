/*
 * Exposes a dialog's cancel and retry labels as final fields, set by a subclass through the
 * protected constructor, so the dialog can attach click handlers without id lookups.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConectionWifiFailBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvRetry;

    protected DialogConectionWifiFailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvRetry = tvRetry;
    }
}
