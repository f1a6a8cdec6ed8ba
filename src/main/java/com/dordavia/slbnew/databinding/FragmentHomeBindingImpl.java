/*
 * Concrete binding for the home fragment layout. The constructor maps the tree into five slots and
 * passes the views to the parent in its parameter order. It then clears the root's tag, stores
 * this binding on the root and schedules a pass. Dirty bit 0x1, guarded by the instance lock,
 * marks pending work, and executeBindings clears it.
 */
package com.dordavia.slbnew.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dordavia.slbnew.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots: scroll view 1, top view 2, list 3, more text 4; the root refresh layout takes 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_home_all, 1);
        sViewsWithIds.put(R.id.htv_home_top, 2);
        sViewsWithIds.put(R.id.lv_home_item, 3);
        sViewsWithIds.put(R.id.tv_home_more, 4);
    }
    // views

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: 2, 3, 0, 1, 4 give the top view,
        // list, refresh layout, scroll view and text.
        super(bindingComponent, root, 0
            , (com.dordavia.slbnew.view.HomeTopView) bindings[2]
            , (com.dordavia.slbnew.view.MultiLineListView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (com.dordavia.slbnew.view.CustomScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // srRefresh is the root, so clearing its tag clears the root's tag.
        this.srRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
