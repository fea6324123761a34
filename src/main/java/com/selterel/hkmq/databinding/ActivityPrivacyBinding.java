/*
 * Abstract binding with a TopTitleBar and a content TextView, both final and assigned once after
 * the ViewDataBinding setup, in that argument order.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    public final TopTitleBar titleBar;
    public final TextView tvContent;

    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar titleBar, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvContent = tvContent;
    }
}
