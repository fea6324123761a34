/*
 * Looks up the header and two text views of the phone-power layout by id and passes them to the
 * abstract base.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.R;
import com.selterel.hkmq.base.TopTitleBar;

public class ActivityPhonePowerBindingImpl extends ActivityPhonePowerBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Snake_case ids such as R.id.tv_battery reach camelCase fields like tvBattery only
        // through slot numbers, so a slot here and its index below must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tv_battery, 2);
        sViewsWithIds.put(R.id.tv_power_tip, 3);
    }

    public ActivityPhonePowerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers slots 0 through 3; header is bindings[1] and tvPowerTip is
        // bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPhonePowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TopTitleBar) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }
}
