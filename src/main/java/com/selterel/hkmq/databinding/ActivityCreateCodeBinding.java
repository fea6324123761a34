/*
 * Typed view holder for the create-code layout, with no bound variables. It exposes titleBar,
 * etContent, clKey, ivLogo and tvCopy as final fields set once by the Impl.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityCreateCodeBinding extends ViewDataBinding {
    public final TopTitleBar titleBar;
    public final EditText etContent;
    public final LinearLayout clKey;
    public final ImageView ivLogo;
    public final TextView tvCopy;

    /**
     * The views arrive already found and cast by ActivityCreateCodeBindingImpl; the 0 it passes
     * for _localFieldCount means nothing is observed.
     */
    protected ActivityCreateCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar titleBar, EditText etContent, LinearLayout clKey, ImageView ivLogo, TextView tvCopy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.etContent = etContent;
        this.clKey = clKey;
        this.ivLogo = ivLogo;
        this.tvCopy = tvCopy;
    }
}
