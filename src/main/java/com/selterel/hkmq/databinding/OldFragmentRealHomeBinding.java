/*
 * Holds the home screen's ten views plus one bindable variable, the WiFi list.
 * OldFragmentRealHomeBindingImpl implements setWifiList, which stores the list in mWifiList and
 * schedules a rebind that pushes it into rvWifiList. getWifiList reads the same field back.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selterel.hkmq.entity.WifiInfo;
import java.util.ArrayList;

public abstract class OldFragmentRealHomeBinding extends ViewDataBinding {
    public final ImageView ivConnectionStatus;
    public final TextView ivPhonePower;
    public final TextView ivPhoneSpeed;
    public final LinearLayout layoutWifiList;
    public final TextView tvWifiName;
    public final RecyclerView rvWifiList;
    public final LinearLayout layoutNoWifi;
    public final ImageView ivEmptyBg;
    public final TextView tvEmptyDesc;
    public final TextView tvEmptyNext;

    /**
     * Written only by the subclass's setWifiList, and null until that runs.
     */
    protected ArrayList<WifiInfo> mWifiList;

    protected OldFragmentRealHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivConnectionStatus, TextView ivPhonePower, TextView ivPhoneSpeed, LinearLayout layoutWifiList, TextView tvWifiName, RecyclerView rvWifiList, LinearLayout layoutNoWifi, ImageView ivEmptyBg, TextView tvEmptyDesc, TextView tvEmptyNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConnectionStatus = ivConnectionStatus;
        this.ivPhonePower = ivPhonePower;
        this.ivPhoneSpeed = ivPhoneSpeed;
        this.layoutWifiList = layoutWifiList;
        this.tvWifiName = tvWifiName;
        this.rvWifiList = rvWifiList;
        this.layoutNoWifi = layoutNoWifi;
        this.ivEmptyBg = ivEmptyBg;
        this.tvEmptyDesc = tvEmptyDesc;
        this.tvEmptyNext = tvEmptyNext;
    }

    /**
     * Setting this is expected to refresh rvWifiList on the next rebind rather than immediately.
     */
    public abstract void setWifiList(ArrayList<WifiInfo> wifiList);

    /**
     * Returns whatever list was last set, or null before any set.
     */
    public ArrayList<WifiInfo> getWifiList() {
        return mWifiList;
    }
}
