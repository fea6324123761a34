/*
 * Creates that binding with zero local fields, clears the root's tag and registers the binding on
 * the root.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityWxentryBindingImpl extends ActivityWxentryBinding {
    public ActivityWxentryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
