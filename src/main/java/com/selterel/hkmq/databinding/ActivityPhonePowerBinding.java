/*
 * Abstract binding exposing a TopTitleBar header and two TextViews, tvBattery and tvPowerTip, set
 * once in final fields after the ViewDataBinding setup, in that argument order.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityPhonePowerBinding extends ViewDataBinding {
    public final TopTitleBar header;
    public final TextView tvBattery;
    public final TextView tvPowerTip;

    protected ActivityPhonePowerBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar header, TextView tvBattery, TextView tvPowerTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tvBattery = tvBattery;
        this.tvPowerTip = tvPowerTip;
    }
}
