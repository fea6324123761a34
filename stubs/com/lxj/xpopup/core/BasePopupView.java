// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): inflates getImplLayoutId() full screen
// in a dialog window, calls onCreate once, is a LifecycleOwner, and dismiss() closes it and calls onDestroy.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Shows and dismisses at once in a translucent full-screen Dialog, with none of the real XPopup's
 * animations, so onShow runs right after dialog.show. A dismissed popup can show again, keeping
 * its layout without rerunning onCreate.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Context hostContext;
    private boolean hasShadowBg = true;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private View contentView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setOptions(Context context, boolean shadowBg, boolean backPressed, boolean touchOutside) {
        hostContext = context;
        hasShadowBg = shadowBg;
        dismissOnBackPressed = backPressed;
        dismissOnTouchOutside = touchOutside;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called when the popup is dismissed. */
    protected void onDestroy() {
    }

    /** The root of the inflated getImplLayoutId() layout. */
    public View getContentView() {
        return contentView;
    }

    public View getPopupImplView() {
        return contentView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (hasShadowBg) setBackgroundColor(0x7F000000);
            created = true;
            onCreate();
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        // A DESTROYED registry cannot move back, so reshowing starts a new one; earlier observers
        // are not carried over.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
        dialog = new Dialog(hostContext != null ? hostContext : getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.setOnCancelListener(d -> dismiss());
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog == null) return;
        Dialog closing = dialog;
        dialog = null;
        closing.dismiss();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
    }
}
