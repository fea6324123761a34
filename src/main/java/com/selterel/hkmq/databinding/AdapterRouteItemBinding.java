/*
 * Declares a list-row binding with a route name label, a check image and a PowerRouteInfo
 * variable. A subclass implements setInfo to store the variable and schedule a refresh of the two
 * views.
 */
package com.selterel.hkmq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.R;
import com.selterel.hkmq.entity.PowerRouteInfo;

public abstract class AdapterRouteItemBinding extends ViewDataBinding {
    public final TextView tvRouteName;
    public final ImageView ivRouteCheck;

    /**
     * Holds the last value passed to setInfo; when it is null, the row shows no text and a hidden
     * check image.
     */
    protected PowerRouteInfo mInfo;

    protected AdapterRouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRouteName, ImageView ivRouteCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRouteName = tvRouteName;
        this.ivRouteCheck = ivRouteCheck;
    }

    public abstract void setInfo(PowerRouteInfo info);

    public PowerRouteInfo getInfo() {
        return mInfo;
    }

    /**
     * Inflates adapter_route_item with the default binding component; attachToRoot decides whether
     * the new row is added to root at once.
     */
    public static AdapterRouteItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AdapterRouteItemBinding>inflateInternal(inflater, R.layout.adapter_route_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
