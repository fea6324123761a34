/*
 * Keeps a route row's views in step with a PowerRouteInfo. setInfo and invalidateAll set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and copies
 * the route name and check state into the views.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.selterel.hkmq.BR;
import com.selterel.hkmq.R;
import com.selterel.hkmq.entity.PowerRouteInfo;

public class AdapterRouteItemBindingImpl extends AdapterRouteItemBinding {
    /**
     * Bit 0x1 marks a changed info value and bit 0x2 marks a full refresh. Starting at all ones
     * keeps the object dirty until invalidateAll in the constructor resets it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_route_name, 1);
        sViewsWithIds.put(R.id.iv_route_check, 2);
    }

    public AdapterRouteItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterRouteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        // This call makes the first rebind fill the views even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment replaces any earlier bits with the full-refresh bit alone.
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
            setInfo((PowerRouteInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(PowerRouteInfo Info) {
        this.mInfo = Info;
        // OR keeps any pending full-refresh bit, so after invalidateAll then setInfo the flags
        // hold 0x3.
        mDirtyFlags |= 0x1L;
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = mDirtyFlags;
        // Flags are cleared before the views are written, so a setInfo call made during this pass
        // leaves its bit set for the next one.
        mDirtyFlags = 0;
        PowerRouteInfo info = mInfo;
        // Mask 0x3 accepts either bit: 0x1 after setInfo, 0x2 after invalidateAll, and both give a
        // nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {
            String infoRouteName = null;
            boolean infoIsRouteCheck = false;
            if (info != null) {
                infoRouteName = info.getRouteName();
                infoIsRouteCheck = info.isRouteCheck();
            }
            this.tvRouteName.setText(infoRouteName);
            this.ivRouteCheck.setSelected(infoIsRouteCheck);
            // INVISIBLE rather than GONE keeps the image's space, so checked and unchecked rows
            // line up the same way.
            this.ivRouteCheck.setVisibility(infoIsRouteCheck ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
