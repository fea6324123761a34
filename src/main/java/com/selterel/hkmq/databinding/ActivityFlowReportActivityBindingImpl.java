/*
 * Binding with no view fields: it reports zero observed fields, clears the root's plain tag, then
 * attaches itself to the root view.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityFlowReportActivityBindingImpl extends ActivityFlowReportActivityBinding {
    public ActivityFlowReportActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
