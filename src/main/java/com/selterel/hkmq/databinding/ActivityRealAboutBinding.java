/*
 * Abstract binding whose sole exposed view is a TopTitleBar, kept in a final field set once the
 * ViewDataBinding setup is done.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityRealAboutBinding extends ViewDataBinding {
    public final TopTitleBar titleBar;

    protected ActivityRealAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
