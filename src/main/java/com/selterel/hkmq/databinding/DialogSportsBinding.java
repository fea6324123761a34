/*
 * Holds final references to the sports dialog's close text, name input and confirm text.
 * DialogSportsBindingImpl supplies them from its mapped view array, once, in the constructor.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSportsBinding extends ViewDataBinding {
    public final TextView ivClose;
    public final EditText etName;
    public final TextView tvSure;

    protected DialogSportsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivClose, EditText etName, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.etName = etName;
        this.tvSure = tvSure;
    }
}
