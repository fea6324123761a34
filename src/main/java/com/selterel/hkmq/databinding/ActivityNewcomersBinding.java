/*
 * Abstract binding for five views: a TopTitleBar, a CardView, a LinearLayout, a
 * LottieAnimationView and a TextView, each kept in a final field. The constructor forwards the
 * first three arguments to ViewDataBinding and copies the rest positionally.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityNewcomersBinding extends ViewDataBinding {
    public final TopTitleBar titleBar;
    public final CardView flContainer;
    public final LinearLayout loadingLayout;
    public final LottieAnimationView animationView;
    public final TextView percentText;

    /**
     * Nothing is null-checked, so a view the subclass did not find leaves its field null for
     * callers to handle.
     */
    protected ActivityNewcomersBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar titleBar, CardView flContainer, LinearLayout loadingLayout, LottieAnimationView animationView, TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.flContainer = flContainer;
        this.loadingLayout = loadingLayout;
        this.animationView = animationView;
        this.percentText = percentText;
    }
}
