/*
 * Pushes a Notify onto the message item views. setObj stores the item, sets dirty bit 0x1, reports
 * property 2 as changed and schedules a rebind. executeBindings later takes the flags under the
 * lock and, if bit 0x1 or 0x2 is set, reads the title, content, create time and state and writes
 * them to the views. The unread marker is shown only for state 0. sViewsWithIds is null, so
 * mapBindings finds the four TextViews through their binding tags, at slots 1 to 4.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dordavia.slbnew.R;

public class ViewItemMsgBindingImpl extends ViewItemMsgBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemMsgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemMsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: content is slot 4, time 3, title 1 and unread 2.
        // Changing an index would put text into the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemContent.setTag(null);
        this.tvItemTime.setTag(null);
        this.tvItemTitle.setTag(null);
        // Tags are cleared once the views are found, so the binding markers no longer sit on them.
        this.tvItemUnread.setTag(null);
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
            setObj((com.dordavia.slbnew.bean.Notify) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.dordavia.slbnew.bean.Notify Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // ORing keeps any bits already pending instead of replacing them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 2 changed before the views are refreshed.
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
        // The item is read once, so one pass uses a single Notify even if setObj runs meanwhile.
        com.dordavia.slbnew.bean.Notify obj = mObj;
        java.lang.String objTitle = null;
        java.lang.String objContent = null;
        java.lang.String objCreateTime = null;
        int objState = 0;
        boolean objStateInt0 = false;
        int objStateInt0ViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the item bit and the full-refresh bit. For example, flags 0x2 after
        // construction give 0x2 & 0x3 = 2, so the views are filled.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the texts stay null and objState stays 0, so the unread marker
                // ends up VISIBLE.
                if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.content
                    objContent = obj.getContent();
                    // read obj.createTime
                    objCreateTime = obj.getCreateTime();
                    // read obj.state
                    objState = obj.getState();
                }


                // read obj.state == 0
                objStateInt0 = (objState) == (0);
                // read obj.state == 0 ? View.VISIBLE : View.GONE
                objStateInt0ViewVISIBLEViewGONE = ((objStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemContent, objContent);
            TextViewBindingAdapter.setText(this.tvItemTime, objCreateTime);
            TextViewBindingAdapter.setText(this.tvItemTitle, objTitle);
            // State 0 gives VISIBLE, and any other state gives GONE, which also removes the marker
            // from layout.
            this.tvItemUnread.setVisibility(objStateInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
