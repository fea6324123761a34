/*
 * Hosts an included LayoutMyBinding and has no variables of its own. Invalidation, pending checks,
 * lifecycle owner and execution are all passed from this outer binding down to includeLayout. Its
 * single dirty bit only records that the include should be run again in the next pass.
 */
package com.selterel.hkmq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.selterel.hkmq.R;

public class FragmentRealMyBindingImpl extends FragmentRealMyBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: 0 for the root and 1 for the include. setIncludes tells mapBindings that the
        // root holds layout_my and that its binding goes in slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_my"}, new int[] {1}, new int[] {R.layout.layout_my});
        // No extra id'd views, so only the include is mapped.
        sViewsWithIds = null;
    }

    public FragmentRealMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentRealMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LayoutMyBinding) bindings[1]);
        root.setTag(null);
        // Links the include to this binding, so its rebind requests go through this outer binding.
        setContainedBinding(this.includeLayout);
        setRootTag(root);
        // Sets the dirty bit and invalidates the include, so the first pass also binds layout_my.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 0x1L;
        // Invalidates the include together with this binding, so a full refresh reaches the
        // included views too.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the include has any.
        return mDirtyFlags != 0 || includeLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id belongs to this layout, so every call returns false.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, since the include's own LiveData bindings need it as well.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // executeBindingsOn runs the include's pending bindings now, inside this pass, rather than
        // in a separate one.
        mDirtyFlags = 0;
        executeBindingsOn(includeLayout);
    }
}
