/*
 * Abstract binding for a TopTitleBar, a ViewPager2 and a LinearLayout named indicatorContainer,
 * each stored in a final field after ViewDataBinding's constructor; subclasses must pass them in
 * this order.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityResult2Binding extends ViewDataBinding {
    public final TopTitleBar topTitleBar;
    public final ViewPager2 viewPager;
    public final LinearLayout indicatorContainer;

    protected ActivityResult2Binding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar topTitleBar, ViewPager2 viewPager, LinearLayout indicatorContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleBar = topTitleBar;
        this.viewPager = viewPager;
        this.indicatorContainer = indicatorContainer;
    }
}
