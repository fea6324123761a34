/*
 * Builds that binding with zero local fields, drops the root's tag and then attaches this binding
 * to the root.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class AdapterCalendarItemBindingImpl extends AdapterCalendarItemBinding {
    public AdapterCalendarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
