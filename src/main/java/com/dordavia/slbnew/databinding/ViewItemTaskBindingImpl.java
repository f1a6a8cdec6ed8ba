/*
 * Concrete binding for view_item_task: it locates the layout's views once, passes them to the
 * parent constructor and tracks pending work in a dirty-flag word. The static id table gives each
 * view with an android:id a fixed slot in the array built by mapBindings, and the private
 * constructor reads those slots by number. setObj stores the TaskResult, while executeBindings
 * only clears the flags and writes to no view.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.view.RoundAngleImageView;

public class ViewItemTaskBindingImpl extends ViewItemTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor: for example
        // R.id.ll_item_label goes to slot 12, which is cast to LinearLayout and passed as
        // llItemLabel, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_img, 1);
        sViewsWithIds.put(R.id.tv_item_title, 2);
        sViewsWithIds.put(R.id.ll_task_label, 3);
        sViewsWithIds.put(R.id.tv_item_homerec, 4);
        sViewsWithIds.put(R.id.tv_item_toprec, 5);
        sViewsWithIds.put(R.id.tv_item_label_1, 6);
        sViewsWithIds.put(R.id.tv_item_label_2, 7);
        sViewsWithIds.put(R.id.tv_item_label_3, 8);
        sViewsWithIds.put(R.id.tv_item_label_4, 9);
        sViewsWithIds.put(R.id.tv_item_progress, 10);
        sViewsWithIds.put(R.id.tv_item_time, 11);
        sViewsWithIds.put(R.id.ll_item_label, 12);
        sViewsWithIds.put(R.id.tv_item_price, 13);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundAngleImageView) bindings[1]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so pending work is reported until executeBindings has run
            // once.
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
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags makes hasPendingBindings report false; no view is written here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // handle.
        return false;
    }

}
