/*
 * Exposes a dialog's Wi-Fi name label as a final field, given by a subclass through the protected
 * constructor, so the dialog can set its text directly.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConnectionWifiBinding extends ViewDataBinding {
    public final TextView tvWifiName;

    protected DialogConnectionWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWifiName = tvWifiName;
    }
}
