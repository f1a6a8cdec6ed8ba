/*
 * Concrete binding for fragment_home_resource. A static id table tells mapBindings which views to
 * collect, and the constructor passes them to the superclass and then calls invalidateAll to
 * schedule the first bind. mDirtyFlags is the shared pending state, read and written under
 * synchronized(this): invalidateAll sets it, hasPendingBindings tests it, executeBindings clears
 * it. The title and obj setters just store values and do not touch the flags.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.view.MultiLineListView;

public class FragmentHomeResourceBindingImpl extends FragmentHomeResourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; slot 0 is left to the root, which
        // is srRefresh.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_skill_all, 1);
        sViewsWithIds.put(R.id.lv_msg_list, 2);
        sViewsWithIds.put(R.id.tv_msg_loading, 3);
    }

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FragmentHomeResourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root in slot 0 plus the three id-mapped views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeResourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (MultiLineListView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (com.dordavia.slbnew.view.CustomScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root view's tag before setRootTag stores this binding on it, so bind can find
        // it later.
        this.srRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Called after the lock is released, so rebind scheduling does not run while holding this
        // object's monitor.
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
        // Example: setVariable(3, "Home") stores the title and returns true, while setVariable(7,
        // x) returns false; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 3: title, 2: obj
        if (3 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setObj((com.dordavia.slbnew.bean.DatabindTestBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setObj(@Nullable com.dordavia.slbnew.bean.DatabindTestBean Obj) {
        this.mObj = Obj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
