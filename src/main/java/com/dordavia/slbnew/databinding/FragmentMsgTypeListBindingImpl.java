/*
 * Implements the message-type list binding. Its constructor finds the layout's views through a
 * static table that maps view ids to array slots, hands them to the parent, tags the root and
 * schedules a first bind. Pending work is tracked in mDirtyFlags under the instance lock.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view. setVariable sends numeric variable ids to the title or obj setter.
 */
package com.dordavia.slbnew.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.DatabindTestBean;
import com.dordavia.slbnew.view.CustomScrollView;
import com.dordavia.slbnew.view.MultiLineListView;

public class FragmentMsgTypeListBindingImpl extends FragmentMsgTypeListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapBindings array is the root, so these ids fill slots 1 to 3, four slots
        // in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_skill_all, 1);
        sViewsWithIds.put(R.id.lv_msg_list, 2);
        sViewsWithIds.put(R.id.tv_msg_loading, 3);
    }

    public FragmentMsgTypeListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size and must cover the highest slot in sViewsWithIds, or bindings[3]
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMsgTypeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the list is in slot 2, the root
        // swipe-refresh layout in slot 0, the scroll view in slot 1 and the loading text in slot
        // 3.
        super(bindingComponent, root, 0
            , (MultiLineListView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (CustomScrollView) bindings[1]
            , (TextView) bindings[3]
            );
        this.srRefresh.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true until
                // executeBindings resets it to zero.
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
        // Id 3 goes to setTitle and id 2 goes to setObj. Any other id returns false, meaning this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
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
    public void setTitle(@Nullable String Title) {
        // Only stores the value; nothing here marks the binding dirty or requests a rebind.
        this.mTitle = Title;
    }
    @Override
    public void setObj(@Nullable DatabindTestBean Obj) {
        this.mObj = Obj;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
