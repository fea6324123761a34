/*
 * Holds final references to four LinearLayout containers and a version TextView for the profile
 * screen. FragmentVirtualMyBindingImpl sets them once, in the constructor, from slots 1–5 of its
 * mapped view array. The class carries no variables, so callers use the fields directly.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVirtualMyBinding extends ViewDataBinding {
    public final LinearLayout eclFkContainer;
    public final LinearLayout eclYsContainer;
    public final LinearLayout eclFwContainer;
    public final LinearLayout eclAboutContainer;
    public final TextView versionText;

    protected FragmentVirtualMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout eclFkContainer, LinearLayout eclYsContainer, LinearLayout eclFwContainer, LinearLayout eclAboutContainer, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eclFkContainer = eclFkContainer;
        this.eclYsContainer = eclYsContainer;
        this.eclFwContainer = eclFwContainer;
        this.eclAboutContainer = eclAboutContainer;
        this.versionText = versionText;
    }
}
