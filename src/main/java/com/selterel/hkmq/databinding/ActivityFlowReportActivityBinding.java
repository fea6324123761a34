/*
 * Data-binding base with no view fields or variables; its constructor only forwards to
 * ViewDataBinding.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFlowReportActivityBinding extends ViewDataBinding {
    protected ActivityFlowReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
