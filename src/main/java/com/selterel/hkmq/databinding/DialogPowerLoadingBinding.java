/*
 * Keeps four step images of a loading dialog as final fields, received through the protected
 * constructor, so code can change each step's image directly.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPowerLoadingBinding extends ViewDataBinding {
    public final ImageView ivStep1;
    public final ImageView ivStep2;
    public final ImageView ivStep3;
    public final ImageView ivStep4;

    protected DialogPowerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStep1, ImageView ivStep2, ImageView ivStep3, ImageView ivStep4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.ivStep4 = ivStep4;
    }
}
