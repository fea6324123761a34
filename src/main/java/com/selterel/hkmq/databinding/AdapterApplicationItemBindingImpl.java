/*
 * Creates the list-item binding with no observed fields, clears the root tag and then stores this
 * binding on the root.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class AdapterApplicationItemBindingImpl extends AdapterApplicationItemBinding {
    public AdapterApplicationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
