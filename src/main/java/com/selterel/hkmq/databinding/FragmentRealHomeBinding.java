/*
 * Declares the home screen binding. It holds nine final view references and a powerList variable.
 * The list lives in mPowerList, which only the subclass writes through setPowerList. getPowerList
 * returns the list as stored.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selterel.hkmq.entity.PowerRouteInfo;
import java.util.ArrayList;

public abstract class FragmentRealHomeBinding extends ViewDataBinding {
    public final ImageView ivConnectionStatus;
    public final LinearLayout ivPowerBg;
    public final ImageView ivPower;
    public final TextView tvRouteName;
    public final LinearLayout llPowerBtn;
    public final TextView tvBoost;
    public final TextView ivPhonePower;
    public final TextView ivPhoneSpeed;
    public final RecyclerView rvRoute;

    /**
     * Last list passed to setPowerList, kept by reference; null until the first call.
     */
    protected ArrayList<PowerRouteInfo> mPowerList;

    protected FragmentRealHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivConnectionStatus, LinearLayout ivPowerBg, ImageView ivPower, TextView tvRouteName, LinearLayout llPowerBtn, TextView tvBoost, TextView ivPhonePower, TextView ivPhoneSpeed, RecyclerView rvRoute) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConnectionStatus = ivConnectionStatus;
        this.ivPowerBg = ivPowerBg;
        this.ivPower = ivPower;
        this.tvRouteName = tvRouteName;
        this.llPowerBtn = llPowerBtn;
        this.tvBoost = tvBoost;
        this.ivPhonePower = ivPhonePower;
        this.ivPhoneSpeed = ivPhoneSpeed;
        this.rvRoute = rvRoute;
    }

    /**
     * FragmentRealHomeBindingImpl implements this to store the list, mark it dirty and schedule a
     * pass that pushes it into rvRoute.
     */
    public abstract void setPowerList(ArrayList<PowerRouteInfo> powerList);

    /**
     * Returns the stored reference itself. A caller's edits to that list show up here, but rvRoute
     * is only updated on the next binding pass.
     */
    public ArrayList<PowerRouteInfo> getPowerList() {
        return mPowerList;
    }
}
