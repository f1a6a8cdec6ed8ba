/*
 * Concrete binding for fragment_task_my_publish. mapBindings fills a seven-slot array once. Slot 0
 * is the root RelativeLayout, which has no field in the parent, and slots 1 to 6 come from the id
 * table, including the SwipeRefreshLayout at slot 1. The constructor casts those slots into the
 * parent's fields, tags the root and schedules a first rebind. Setters only store values, and
 * executeBindings writes nothing to the views.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Task;

public class FragmentTaskMyPublishBindingImpl extends FragmentTaskMyPublishBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to the slots after the root; for example, iv_image1 at 6 is read back as
        // bindings[6] for ivImage1.
        sViewsWithIds.put(R.id.sr_refresh, 1);
        sViewsWithIds.put(R.id.sv_skill_all, 2);
        sViewsWithIds.put(R.id.lv_task_list, 3);
        sViewsWithIds.put(R.id.tv_task_loading, 4);
        sViewsWithIds.put(R.id.rl_paidplay_add, 5);
        sViewsWithIds.put(R.id.iv_image1, 6);
    }
    /**
     * The root view is kept only here, since the parent class declares no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTaskMyPublishBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus six id slots; it must cover the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTaskMyPublishBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.dordavia.slbnew.view.MultiLineListView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (com.dordavia.slbnew.view.CustomScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root before setRootTag ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer, which ran before this body, with 0x4 and requests a
        // rebind.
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
        // Id 3 is the title and id 2 the Task; other ids return false and leave both fields as
        // they were.
        if (3 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setObj((Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable Task Obj) {
        this.mObj = Obj;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole rebind; hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
