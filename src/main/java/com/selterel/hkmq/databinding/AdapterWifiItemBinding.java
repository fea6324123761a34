/*
 * Declares a Wi-Fi list-row binding with name and description labels, a check image and a WifiInfo
 * variable. A subclass implements setInfo to keep the value and refresh those views.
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
import com.selterel.hkmq.entity.WifiInfo;

public abstract class AdapterWifiItemBinding extends ViewDataBinding {
    public final TextView tvWifiName;
    public final TextView tvWifiDesc;
    public final ImageView ivWifiCheck;

    /**
     * Last value given to setInfo; when it is null, executeBindings clears both labels and hides
     * the check image.
     */
    protected WifiInfo mInfo;

    protected AdapterWifiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWifiName, TextView tvWifiDesc, ImageView ivWifiCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWifiName = tvWifiName;
        this.tvWifiDesc = tvWifiDesc;
        this.ivWifiCheck = ivWifiCheck;
    }

    public abstract void setInfo(WifiInfo info);

    public WifiInfo getInfo() {
        return mInfo;
    }

    /**
     * Inflates adapter_wifi_item with the default binding component and attaches the row to root
     * only when attachToRoot is true.
     */
    public static AdapterWifiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AdapterWifiItemBinding>inflateInternal(inflater, R.layout.adapter_wifi_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
