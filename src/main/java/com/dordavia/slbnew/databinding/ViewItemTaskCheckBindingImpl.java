/*
 * Concrete binding for view_item_task_check that fills four text views from a TaskTakenResult.
 * setObj stores the object, sets the obj dirty bit, announces the property change and schedules a
 * rebind. executeBindings then takes and clears the flags under the lock, reads the title,
 * nickname, price and state description, and writes them to the views. Views that no expression
 * writes to are located through the id table, while the four views the expressions write to occupy
 * slots 1 to 4 of the array built by mapBindings.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskTakenResult;
import com.dordavia.slbnew.view.RoundAngleImageView;

public class ViewItemTaskCheckBindingImpl extends ViewItemTaskCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views that no expression writes to are listed; slots 1 to 4 belong to the
        // expression-bound views, so the indices here must stay clear of them and match the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.iv_item_img, 5);
        sViewsWithIds.put(R.id.tv_item_check, 6);
        sViewsWithIds.put(R.id.tv_item_submit, 7);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewItemTaskCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the four expression-bound views and the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewItemTaskCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundAngleImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvItemNickname.setTag(null);
        this.tvItemStatedes.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills every text view even if
        // setObj is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; 0x1, set by setObj, marks a new obj.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setObj((TaskTakenResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObj(@Nullable TaskTakenResult Obj) {
        this.mObj = Obj;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the obj variable id, the same one that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means only changes made after this
        // point trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one object even if setObj runs meanwhile.
        TaskTakenResult obj = mObj;
        java.lang.String objNickname = null;
        java.lang.String objNicknameTvItemNicknameAndroidStringSubmitUser = null;
        java.lang.String objTitleTvItemTitleAndroidStringYuan = null;
        java.lang.String objTitle = null;
        java.lang.String objStateDesc = null;
        float objPrice = 0f;
        java.lang.String tvItemTitleAndroidStringYuan = null;
        java.lang.String tvItemNicknameAndroidStringSubmitUser = null;

        // Either bit (0x1 for a new obj, 0x2 for invalidate all) rebuilds the texts.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null obj the strings stay null and the price stays 0f, so the title view gets
            // null and the price text begins with 0.0.
            if (obj != null) {
                // read obj.nickname
                objNickname = obj.getNickname();
                // read obj.title
                objTitle = obj.title;
                // read obj.price
                objPrice = obj.price;
                // read obj.stateDesc
                objStateDesc = obj.stateDesc;
            }


            // read tv.itemNickname.getResources().getString(R.string.submit_user)
            tvItemNicknameAndroidStringSubmitUser = tvItemNickname.getResources().getString(R.string.submit_user);


            // read (tvItemNicknameAndroidStringSubmitUser) + (objNickname)
            objNicknameTvItemNicknameAndroidStringSubmitUser = tvItemNicknameAndroidStringSubmitUser + objNickname;


            // read tv.itemTitle.getResources().getString(R.string.yuan)
            tvItemTitleAndroidStringYuan = tvItemTitle.getResources().getString(R.string.yuan);


            // read (objPrice) + (tvItemTitleAndroidStringYuan)
            objTitleTvItemTitleAndroidStringYuan = objPrice + tvItemTitleAndroidStringYuan;
        }
        // Both text pieces use each view's own resources. For example, a price of 12.5f becomes
        // "12.5" followed by the yuan string, and the nickname is appended after the submit_user
        // string.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 shows the title, while tvItemTitle shows the price text built above.
            TextViewBindingAdapter.setText(this.mboundView1, objTitle);
            TextViewBindingAdapter.setText(this.tvItemNickname, objNicknameTvItemNicknameAndroidStringSubmitUser);
            TextViewBindingAdapter.setText(this.tvItemStatedes, objStateDesc);
            TextViewBindingAdapter.setText(this.tvItemTitle, objTitleTvItemTitleAndroidStringYuan);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

}
