package com.selterel.hkmq.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentVirtualClearBindingImpl extends FragmentVirtualClearBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVirtualClearBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 0x1L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirtyFlags = 0;
    }
}
