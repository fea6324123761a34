/*
 * Holds the eight views of a flow-setting dialog as final fields: a title, a close control, a
 * subtitle, the amount input, a unit label, a tip, and cancel and confirm labels. All eight are
 * passed in once through the protected constructor.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFlowSettingBinding extends ViewDataBinding {
    public final TextView tvTitle;
    /**
     * The close control is typed as a TextView, so callers must treat it as one.
     */
    public final TextView ivClose;
    public final TextView tvSubtitle;
    public final EditText etFlow;
    public final TextView tvUnit;
    public final TextView tvTip;
    public final TextView tvCancel;
    public final TextView tvSure;

    protected DialogFlowSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView ivClose, TextView tvSubtitle, EditText etFlow, TextView tvUnit, TextView tvTip, TextView tvCancel, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.tvSubtitle = tvSubtitle;
        this.etFlow = etFlow;
        this.tvUnit = tvUnit;
        this.tvTip = tvTip;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }
}
