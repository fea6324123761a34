/*
 * Holds the single ImageView of an image item as the final ivImage field, set once by
 * ItemImageBindingImpl from slot 1.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
    public final ImageView ivImage;

    protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
}
