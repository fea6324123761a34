/*
 * Wraps the root view with no view lookups and a local field count of 0, then clears the root's
 * plain tag and attaches this binding.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogSplashAdBindingImpl extends DialogSplashAdBinding {
    public DialogSplashAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
