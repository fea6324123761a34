/*
 * Holds final references to a CameraX PreviewView, a SeekBar and two TextViews for the camera
 * screen. FragmentTwoBindingImpl sets each once, in the constructor, from its mapped view array.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTwoBinding extends ViewDataBinding {
    public final PreviewView previewView;
    public final TextView ivBtnSmall;
    public final SeekBar zoomSeekBar;
    public final TextView ivBtnLarge;

    protected FragmentTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, PreviewView previewView, TextView ivBtnSmall, SeekBar zoomSeekBar, TextView ivBtnLarge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
        this.ivBtnSmall = ivBtnSmall;
        this.zoomSeekBar = zoomSeekBar;
        this.ivBtnLarge = ivBtnLarge;
    }
}
