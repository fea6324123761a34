/*
 * Abstract binding holding a TopTitleBar and a TextView, tvSpeedCode, stored in final fields after
 * ViewDataBinding's constructor runs; subclasses supply both in that order.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityPhoneSpeedResultBinding extends ViewDataBinding {
    public final TopTitleBar titleBar;
    public final TextView tvSpeedCode;

    protected ActivityPhoneSpeedResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar titleBar, TextView tvSpeedCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvSpeedCode = tvSpeedCode;
    }
}
