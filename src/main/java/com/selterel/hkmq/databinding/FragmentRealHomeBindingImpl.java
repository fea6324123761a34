/*
 * Connects the home screen layout to its powerList variable. The constructor maps nine views, then
 * calls invalidateAll, which sets dirty bit 0x2 and schedules a pass. setPowerList stores the
 * list, sets bit 0x1 and also schedules a pass. executeBindings reads and clears the flags and,
 * when either bit is set, hands the current list to ViewUtilsKt.setAdapterData for rvRoute.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.selterel.hkmq.BR;
import com.selterel.hkmq.R;
import com.selterel.hkmq.entity.PowerRouteInfo;
import com.selterel.hkmq.ext.ViewUtilsKt;
import java.util.ArrayList;

public class FragmentRealHomeBindingImpl extends FragmentRealHomeBinding {
    /**
     * Bit 0x1 means the list changed and 0x2 means a full refresh; the constructor's invalidateAll
     * replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivConnectionStatus, 1);
        sViewsWithIds.put(R.id.ivPowerBg, 2);
        sViewsWithIds.put(R.id.ivPower, 3);
        sViewsWithIds.put(R.id.tvRouteName, 4);
        sViewsWithIds.put(R.id.llPowerBtn, 5);
        sViewsWithIds.put(R.id.tvBoost, 6);
        sViewsWithIds.put(R.id.ivPhonePower, 7);
        sViewsWithIds.put(R.id.ivPhoneSpeed, 8);
        sViewsWithIds.put(R.id.rvRoute, 9);
    }

    public FragmentRealHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots are the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentRealHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (LinearLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (RecyclerView) bindings[9]);
        root.setTag(null);
        setRootTag(root);
        // The first pass runs with mPowerList still null, unless setPowerList is called before
        // that scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 0x2L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.powerList is accepted, and the cast throws ClassCastException for a value that
        // is not an ArrayList. Any other id returns false, telling the caller the variable is not
        // in this layout.
        if (BR.powerList == variableId) {
            setPowerList((ArrayList<PowerRouteInfo>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPowerList(ArrayList<PowerRouteInfo> PowerList) {
        this.mPowerList = PowerList;
        // OR keeps any pending refresh bit: 0x2 | 0x1 = 0x3, and one pass handles both.
        mDirtyFlags |= 0x1L;
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags, then clears them first. A setPowerList call made during setAdapterData
        // then sets a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        ArrayList<PowerRouteInfo> powerList = mPowerList;
        // Mask 0x3 covers both bits, so 0x1, 0x2 or 0x3 all push the list, while 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtilsKt.setAdapterData(this.rvRoute, powerList);
        }
    }
}
