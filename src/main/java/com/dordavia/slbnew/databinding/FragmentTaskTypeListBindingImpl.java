/*
 * Concrete binding for fragment_task_type_list, laid out like the check-list binding. The
 * SwipeRefreshLayout root fills slot 0 of a four-slot array, and the other three views come from
 * the id table. The constructor casts the slots into the parent's fields, clears the root's marker
 * tag, tags the root with this binding and schedules a rebind. setObj and setTitle only store
 * values, and executeBindings just resets the dirty flag.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.DatabindTestBean;

public class FragmentTaskTypeListBindingImpl extends FragmentTaskTypeListBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_skill_all, 1);
        sViewsWithIds.put(R.id.lv_task_list, 2);
        sViewsWithIds.put(R.id.tv_task_loading, 3);
    }

    public FragmentTaskTypeListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three id slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTaskTypeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dordavia.slbnew.view.MultiLineListView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (com.dordavia.slbnew.view.CustomScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // srRefresh is slot 0, the root, so clearing its tag removes the marker mapBindings used
        // to find it.
        this.srRefresh.setTag(null);
        setRootTag(root);
        // The all-ones field initializer ran before this body; this call replaces it with 0x4 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The cast must match the id: id 3 needs a String and id 2 a DatabindTestBean, while other
        // ids return false.
        if (3 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setObj((DatabindTestBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable DatabindTestBean Obj) {
        this.mObj = Obj;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reaches the views; clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
