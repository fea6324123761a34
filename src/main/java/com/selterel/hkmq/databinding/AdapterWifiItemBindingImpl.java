/*
 * Mirrors a WifiInfo into one list row. setInfo and invalidateAll mark bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits and writes the name, the
 * description, an optional description colour and the check state into the views.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.BR;
import com.selterel.hkmq.R;
import com.selterel.hkmq.entity.WifiInfo;
import com.selterel.hkmq.ext.ViewUtilsKt;

public class AdapterWifiItemBindingImpl extends AdapterWifiItemBinding {
    /**
     * Bit 0x1 means the info value changed and bit 0x2 means refresh everything. The all-ones
     * start value stays only until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wifi_name, 1);
        sViewsWithIds.put(R.id.tv_wifi_desc, 2);
        sViewsWithIds.put(R.id.iv_wifi_check, 3);
    }

    public AdapterWifiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterWifiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // This call makes the first rebind write every view, even before setInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so the flags hold exactly the full-refresh bit afterwards.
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
        if (BR.info == variableId) {
            setInfo((WifiInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(WifiInfo Info) {
        this.mInfo = Info;
        // OR keeps any pending refresh bit; invalidateAll followed by setInfo leaves 0x3.
        mDirtyFlags |= 0x1L;
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = mDirtyFlags;
        // The flags are zeroed before the views change, so a setInfo made during this pass sets a
        // bit that the next pass handles.
        mDirtyFlags = 0;
        WifiInfo info = mInfo;
        // Either dirty bit passes this test: 0x1, 0x2 or 0x3 ANDed with 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            String infoWifiName = null;
            String infoWifiDesc = null;
            String infoColorStr = null;
            boolean infoWifiCheck = false;
            if (info != null) {
                infoWifiName = info.getWifiName();
                infoWifiDesc = info.getWifiDesc();
                infoColorStr = info.getColorStr();
                infoWifiCheck = info.getWifiCheck();
            }
            this.tvWifiName.setText(infoWifiName);
            this.tvWifiDesc.setText(infoWifiDesc);
            // The colour is applied only when the info supplies a string; a null colour, or a null
            // info, leaves the description with whatever colour it already had.
            if (infoColorStr != null) {
                ViewUtilsKt.setTextColorFromString(this.tvWifiDesc, infoColorStr);
            }
            this.ivWifiCheck.setSelected(infoWifiCheck);
            // INVISIBLE keeps the check image's space, so checked and unchecked rows keep the same
            // width.
            this.ivWifiCheck.setVisibility(infoWifiCheck ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
