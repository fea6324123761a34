/*
 * Typed view holder for the clear-animation layout, with no bound variables. It holds a VideoView,
 * two LinearLayout groups, two TextViews and a ProgressBar, set once by the Impl's constructor.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClearAnimationBinding extends ViewDataBinding {
    public final VideoView vvVideo;
    public final LinearLayout clTop;
    public final TextView tvName;
    public final ProgressBar progressView;
    public final LinearLayout clTop2;
    public final TextView tvSize;

    /**
     * The fields are final, so each binding keeps the views of the root it was built from; the
     * Impl passes 0 observed fields.
     */
    protected ActivityClearAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoView vvVideo, LinearLayout clTop, TextView tvName, ProgressBar progressView, LinearLayout clTop2, TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vvVideo = vvVideo;
        this.clTop = clTop;
        this.tvName = tvName;
        this.progressView = progressView;
        this.clTop2 = clTop2;
        this.tvSize = tvSize;
    }
}
