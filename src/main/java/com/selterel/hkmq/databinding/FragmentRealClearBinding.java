/*
 * Holds final references to three TextViews on the clear screen: scan result, clear button and
 * ivPhoneSpeed. FragmentRealClearBindingImpl sets them once, from slots 1–3 of its mapped view
 * array.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRealClearBinding extends ViewDataBinding {
    public final TextView tvScanResult;
    public final TextView tvClearBtn;
    public final TextView ivPhoneSpeed;

    protected FragmentRealClearBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvScanResult, TextView tvClearBtn, TextView ivPhoneSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvScanResult = tvScanResult;
        this.tvClearBtn = tvClearBtn;
        this.ivPhoneSpeed = ivPhoneSpeed;
    }
}
