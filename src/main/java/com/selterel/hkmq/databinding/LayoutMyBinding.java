/*
 * Holds the views of a layout with three LinearLayout containers and a version TextView.
 * LayoutMyBindingImpl looks these views up and passes them to the protected constructor, which
 * keeps them as public final fields.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMyBinding extends ViewDataBinding {
    public final LinearLayout eclYsContainer;
    public final LinearLayout eclFwContainer;
    public final LinearLayout eclAboutContainer;
    public final TextView tvVersion;

    /**
     * The four view arguments arrive in the order of the casts in LayoutMyBindingImpl, so adding a
     * view means changing both signatures.
     */
    protected LayoutMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout eclYsContainer, LinearLayout eclFwContainer, LinearLayout eclAboutContainer, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eclYsContainer = eclYsContainer;
        this.eclFwContainer = eclFwContainer;
        this.eclAboutContainer = eclAboutContainer;
        this.tvVersion = tvVersion;
    }
}
