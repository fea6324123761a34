/*
 * Abstract binding that exposes eleven views: a TopTitleBar header, three TextViews (tvSize,
 * tvMubiao, filePath), a LottieAnimationView named qingli and six ImageViews stepOne to stepSix,
 * all in final fields.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.selterel.hkmq.base.TopTitleBar;

public abstract class ActivityPhoneSpeedBinding extends ViewDataBinding {
    public final TopTitleBar header;
    public final TextView tvSize;
    public final TextView tvMubiao;
    public final LottieAnimationView qingli;
    public final TextView filePath;
    public final ImageView stepOne;
    public final ImageView stepTwo;
    public final ImageView stepThree;
    public final ImageView stepFore;
    public final ImageView stepFive;
    public final ImageView stepSix;

    /**
     * Arguments bind purely by position; the six ImageView parameters sit side by side, so passing
     * two of them swapped still compiles but puts the wrong view in a field.
     */
    protected ActivityPhoneSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, TopTitleBar header, TextView tvSize, TextView tvMubiao, LottieAnimationView qingli, TextView filePath, ImageView stepOne, ImageView stepTwo, ImageView stepThree, ImageView stepFore, ImageView stepFive, ImageView stepSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tvSize = tvSize;
        this.tvMubiao = tvMubiao;
        this.qingli = qingli;
        this.filePath = filePath;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.stepFore = stepFore;
        this.stepFive = stepFive;
        this.stepSix = stepSix;
    }
}
