/*
 * Binds a Resource to the resource list item, where only the title TextView receives data. The
 * image views and label TextViews are found by id and handed to the base class untouched. setObj
 * stores the item, sets dirty bit 0x1, reports property 2 and schedules a rebind. executeBindings
 * then writes the title when bit 0x1 or 0x2 is pending.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dordavia.slbnew.R;

public class ViewItemResourceBindingImpl extends ViewItemResourceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map views to slots 2 through 11. Slot 0 is the root and slot 1 is the title, found
        // by its binding tag, so the array needs 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_img, 2);
        sViewsWithIds.put(R.id.iv_item_hot, 3);
        sViewsWithIds.put(R.id.iv_item_auth, 4);
        sViewsWithIds.put(R.id.tv_item_label_1, 5);
        sViewsWithIds.put(R.id.tv_item_label_2, 6);
        sViewsWithIds.put(R.id.tv_item_label_3, 7);
        sViewsWithIds.put(R.id.tv_item_label_4, 8);
        sViewsWithIds.put(R.id.iv_item_qq, 9);
        sViewsWithIds.put(R.id.iv_item_weixin, 10);
        sViewsWithIds.put(R.id.iv_item_phone, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewItemResourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewItemResourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in the id map. For example, the phone icon is slot
        // 11 and the title is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.dordavia.slbnew.view.RoundAngleImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the title is found by tag, so it is the only child whose tag is cleared.
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass; setObj adds bit 0x1 on top of whatever is pending.
                mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setObj((com.dordavia.slbnew.bean.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.dordavia.slbnew.bean.Resource Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // ORing keeps any bits already pending instead of replacing them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 2 changed before the view is refreshed.
        notifyPropertyChanged(2);
        super.requestRebind();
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
        // The item is read once, so one pass uses a single Resource.
        com.dordavia.slbnew.bean.Resource obj = mObj;
        java.lang.String objTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves objTitle null, so the title text is cleared.
                if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when bit 0x1 or 0x2 was pending; for example, flags 0x1 after setObj give 0x1 &
            // 0x3 = 1.
            TextViewBindingAdapter.setText(this.tvItemTitle, objTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
