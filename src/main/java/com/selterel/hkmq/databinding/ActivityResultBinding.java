/*
 * Abstract binding exposing a TopTitleBar, TextViews tvResult and tvFy, a LinearLayout llCopy and
 * a Button btnHome, each in a final field set after the ViewDataBinding setup.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityResultBinding extends ViewDataBinding {
    public final TopTitleBar topTitleBar;
    public final TextView tvResult;
    public final LinearLayout llCopy;
    public final TextView tvFy;
    public final Button btnHome;

    /**
     * The two TextView parameters are split by llCopy, so swapping them in a call would still
     * compile but bind the wrong text view.
     */
    protected ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar topTitleBar, TextView tvResult, LinearLayout llCopy, TextView tvFy, Button btnHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleBar = topTitleBar;
        this.tvResult = tvResult;
        this.llCopy = llCopy;
        this.tvFy = tvFy;
        this.btnHome = btnHome;
    }
}
