/*
 * Typed view holder for the camera screen, with final fields for the title bar, a CameraX
 * PreviewView and ivCameraBtn, filled once by ActivityCameraBindingImpl.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    public final TopTitleBar topTitleBar;
    public final PreviewView previewView;
    public final TextView ivCameraBtn;

    /**
     * The Impl passes 0 observed fields; the final fields tie this binding to the one inflated
     * root.
     */
    protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar topTitleBar, PreviewView previewView, TextView ivCameraBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTitleBar = topTitleBar;
        this.previewView = previewView;
        this.ivCameraBtn = ivCameraBtn;
    }
}
