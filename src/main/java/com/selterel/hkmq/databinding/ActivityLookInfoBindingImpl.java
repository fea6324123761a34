/*
 * Concrete ActivityLookInfoBinding that tracks no observable fields; it clears the root's tag and
 * registers itself on that root.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityLookInfoBindingImpl extends ActivityLookInfoBinding {
    public ActivityLookInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
