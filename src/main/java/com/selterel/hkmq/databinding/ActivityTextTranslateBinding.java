/*
 * Holds direct references to a layout's title bar, text input and confirm label as final fields,
 * so an activity can reach them without looking up ids; a subclass passes the views in through the
 * protected constructor.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityTextTranslateBinding extends ViewDataBinding {
    public final TopTitleBar topTitleBar;
    public final EditText etInput;
    public final TextView tvConfirm;

    protected ActivityTextTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar topTitleBar, EditText etInput, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleBar = topTitleBar;
        this.etInput = etInput;
        this.tvConfirm = tvConfirm;
    }
}
