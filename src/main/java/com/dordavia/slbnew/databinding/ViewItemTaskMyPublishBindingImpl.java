/*
 * Concrete binding for view_item_task_my_publish that writes a TaskResult's title and state
 * description into two text views. setObj stores the object, sets dirty bit 0x1 under the lock,
 * announces property 2 and requests a rebind. executeBindings then takes and clears the flags,
 * reads both fields and sets the texts. The other ten views are only located through the id table
 * and handed to the parent.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;

public class ViewItemTaskMyPublishBindingImpl extends ViewItemTaskMyPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 are left for the title view and tvItemStatedes, so the table starts at 3;
        // each slot must match the cast in the private constructor, for example slot 12 is
        // tvItemDelete.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_homerec, 3);
        sViewsWithIds.put(R.id.tv_item_toprec, 4);
        sViewsWithIds.put(R.id.ll_item_label, 5);
        sViewsWithIds.put(R.id.tv_item_progress, 6);
        sViewsWithIds.put(R.id.tv_item_starttime, 7);
        sViewsWithIds.put(R.id.tv_item_endtime, 8);
        sViewsWithIds.put(R.id.tv_item_price, 9);
        sViewsWithIds.put(R.id.tv_item_stop, 10);
        sViewsWithIds.put(R.id.tv_item_giveup, 11);
        sViewsWithIds.put(R.id.tv_item_delete, 12);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewItemTaskMyPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the two expression-bound views and the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewItemTaskMyPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tag of each view that executeBindings writes to, as was done for slot 1.
        this.tvItemStatedes.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes both texts even without setObj.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so a new binding reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the "obj" variable
        if (2 == variableId) {
            setObj((TaskResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObj(@Nullable TaskResult Obj) {
        this.mObj = Obj;
        // Flag updates share the lock with executeBindings, so a setObj during a pass leaves bit
        // 0x1 set for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 2 to any registered property listener before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together means a later setObj sets a fresh bit rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskResult obj = mObj;
        java.lang.String objTitle = null;
        java.lang.String objStateDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // For a null obj both strings stay null, and both views are given null.
            if (obj != null) {
                // read obj.title
                objTitle = obj.title;
                // read obj.stateDesc
                objStateDesc = obj.stateDesc;
            }
        }
        // Uses the same mask: 0x1 for a new obj or 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, objTitle);
            TextViewBindingAdapter.setText(this.tvItemStatedes, objStateDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is nothing to handle.
        return false;
    }

}
