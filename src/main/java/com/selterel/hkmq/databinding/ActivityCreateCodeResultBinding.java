/*
 * Typed view holder for the create-code result layout, with no bound variables. Its final fields
 * topTitleBar, ivQrCode and tvSave are set once by the Impl.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityCreateCodeResultBinding extends ViewDataBinding {
    public final TopTitleBar topTitleBar;
    public final ImageView ivQrCode;
    public final TextView tvSave;

    /**
     * The Impl passes 0 for _localFieldCount, so the binding observes nothing.
     */
    protected ActivityCreateCodeResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar topTitleBar, ImageView ivQrCode, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleBar = topTitleBar;
        this.ivQrCode = ivQrCode;
        this.tvSave = tvSave;
    }
}
