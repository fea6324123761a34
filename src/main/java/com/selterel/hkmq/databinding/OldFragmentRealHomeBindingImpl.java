/*
 * Binds the ArrayList of WifiInfo held in mWifiList to rvWifiList through
 * ViewUtilsKt.setAdapterData. Changes are tracked with the bits in mDirtyFlags: 0x1 means
 * setWifiList ran, and 0x2 means everything was invalidated. Each setter or invalidate call sets a
 * bit and requests a rebind; executeBindings later reads and clears the flags, and pushes the list
 * if either bit was set. The constructor calls invalidateAll, so the first rebind always runs the
 * adapter update.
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
import com.selterel.hkmq.entity.WifiInfo;
import com.selterel.hkmq.ext.ViewUtilsKt;
import java.util.ArrayList;

public class OldFragmentRealHomeBindingImpl extends OldFragmentRealHomeBinding {
    /**
     * This starting value never matters, because the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivConnectionStatus, 1);
        sViewsWithIds.put(R.id.ivPhonePower, 2);
        sViewsWithIds.put(R.id.ivPhoneSpeed, 3);
        sViewsWithIds.put(R.id.layoutWifiList, 4);
        sViewsWithIds.put(R.id.tvWifiName, 5);
        sViewsWithIds.put(R.id.rvWifiList, 6);
        sViewsWithIds.put(R.id.layoutNoWifi, 7);
        sViewsWithIds.put(R.id.ivEmptyBg, 8);
        sViewsWithIds.put(R.id.tvEmptyDesc, 9);
        sViewsWithIds.put(R.id.tvEmptyNext, 10);
    }

    public OldFragmentRealHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OldFragmentRealHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[6],
                (LinearLayout) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10]);
        root.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass calls setAdapterData even if setWifiList is
        // never used, in which case the adapter receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1; nothing is lost,
        // because 0x2 alone passes the 0x3 test in executeBindings.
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
        // Only BR.wifiList is handled, and every other id returns false so the caller can tell the
        // variable was not taken.
        if (BR.wifiList == variableId) {
            // Unchecked cast: a value that is not an ArrayList throws ClassCastException here.
            setWifiList((ArrayList<WifiInfo>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWifiList(ArrayList<WifiInfo> WifiList) {
        this.mWifiList = WifiList;
        // Bit 0x1 marks the list as changed; example: after the first pass the flags are 0, so
        // this sets them to 0x1, and 0x1 & 0x3 is not 0, so the next pass rebinds.
        mDirtyFlags |= 0x1L;
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then zeroed before use, so a setWifiList call made during this
        // pass sets its bit again and triggers another pass.
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        ArrayList<WifiInfo> wifiList = mWifiList;
        // The mask 0x3 covers both the variable bit and the invalidate bit, so either one
        // refreshes the list.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtilsKt.setAdapterData(this.rvWifiList, wifiList);
        }
    }
}
