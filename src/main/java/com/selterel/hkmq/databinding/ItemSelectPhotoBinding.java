/*
 * Holds the single ImageView of a photo-selection item as the final ivPhoto field, set once by
 * ItemSelectPhotoBindingImpl from slot 1.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectPhotoBinding extends ViewDataBinding {
    public final ImageView ivPhoto;

    protected ItemSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
    }
}
