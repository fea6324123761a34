/*
 * Binds a layout with nothing to look up: there is no mapBindings call and 0 observed fields, and
 * the root is then tagged with this binding.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {
    public ActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
