/*
 * Declares a dialog binding with no view fields or variables; it only forwards to the base class.
 */
package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBottomFlowBinding extends ViewDataBinding {
    protected DialogBottomFlowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
