/*
 * Abstract binding for an ImageView, a ProgressBar and a TextView, each stored once in a final
 * field after the ViewDataBinding setup; subclasses pass them in that order.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhotoGeneratingBinding extends ViewDataBinding {
    public final ImageView ivLoading;
    public final ProgressBar progressBar;
    public final TextView tvProgress;

    protected ActivityPhotoGeneratingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoading, ProgressBar progressBar, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoading = ivLoading;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }
}
