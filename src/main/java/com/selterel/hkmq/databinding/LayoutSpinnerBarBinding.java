/*
 * Plain view binding for a bar holding two PowerSpinnerView widgets. LayoutTopBarBindingImpl calls
 * bind on the included view it finds, and the resulting holder exposes the spinners as fields and
 * the LinearLayout through getRoot.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selterel.hkmq.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/** Holder of layout_spinner_bar, a plain (non data-binding) layout included by layout_top_bar. */
public final class LayoutSpinnerBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final PowerSpinnerView leftSpinnerView;
    public final PowerSpinnerView rightSpinnerView;

    private LayoutSpinnerBarBinding(LinearLayout rootView, PowerSpinnerView leftSpinnerView, PowerSpinnerView rightSpinnerView) {
        this.rootView = rootView;
        this.leftSpinnerView = leftSpinnerView;
        this.rightSpinnerView = rightSpinnerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException; findViewById leaves a
     * spinner field null when its id is absent, because nothing checks the results.
     */
    public static LayoutSpinnerBarBinding bind(View rootView) {
        return new LayoutSpinnerBarBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.leftSpinnerView),
                rootView.findViewById(R.id.rightSpinnerView));
    }
}
