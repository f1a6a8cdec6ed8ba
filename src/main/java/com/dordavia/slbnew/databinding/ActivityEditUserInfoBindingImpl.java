/*
 * Binds an EditUserInfoActivity.EventListener and a User to the edit-user-info screen. Eight views
 * get click handlers that forward to the listener, and five text views show strings read from the
 * User. setEventlistener and setObj store their value, raise a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the object's lock and refreshes only the
 * groups those bits select. Handler objects are created once per binding and re-pointed at the
 * current listener on each rebind that has a non-null listener.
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

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.ui.activity.user.EditUserInfoActivity;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding {

    /**
     * Always null: this layout has no included layouts that need a binding of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 21 of the bindings array so mapBindings can find views that
     * have an id but no binding expression. Those views are handed to the superclass constructor
     * by slot index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click handler holders, one per listener method, kept across rebinds so executeBindings
     * reuses the same object rather than allocating a new one each pass. Each starts null and is
     * created on the first rebind that has a non-null listener.
     */
    private OnClickListenerImpl3 mEventlistenerEditALiPayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mEventlistenerEditIconClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mEventlistenerEditNameClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mEventlistenerEditPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventlistenerEditPhoneClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mEventlistenerEditWinXinClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEventlistenerFinishAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventlistenerIdCardVerifyAndroidViewViewOnClickListener;
    /**
     * Pending-work bits, guarded by synchronized (this): 0x1 means the listener changed, 0x2 the
     * user changed and 0x4 a full invalidation. Starting at -1 sets every bit; the constructor
     * then replaces it with 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mboundView0 is the root LinearLayout in slot 0. The RelativeLayout fields below hold slots
     * 1, 2, 4, 5, 7, 9 and 11, and each of them gets one click listener in executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final RelativeLayout mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_personcenter_iocn, 14);
        sViewsWithIds.put(R.id.iv_account_indocator1, 15);
        sViewsWithIds.put(R.id.iv_account_indocator5, 16);
        sViewsWithIds.put(R.id.tv_personcenter_sex, 17);
        sViewsWithIds.put(R.id.iv_account_indocator2, 18);
        sViewsWithIds.put(R.id.iv_account_indocator3, 19);
        sViewsWithIds.put(R.id.iv_account_indocator4, 20);
        sViewsWithIds.put(R.id.iv_account_indocator6, 21);
    }

    /**
     * mapBindings walks root and fills a 22-slot array, one slot per mapped view, which the
     * private constructor then unpacks by index.
     */
    public ActivityEditUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityEditUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields and hands fourteen views to the superclass. Each cast
        // and slot index must match the slot mapBindings assigned to that view.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[21]
                , (com.dordavia.slbnew.view.CircleImageView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
        );
        // Resets the tags of the bound views to null once mapping is done. btDataComplete and the
        // text views are superclass fields, set by the super call above.
        this.btDataComplete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPersoncenterBirthday.setTag(null);
        this.tvPersoncenterCity.setTag(null);
        this.tvPersoncenterNickname.setTag(null);
        this.tvPersoncenterShimin.setTag(null);
        this.tvPersoncenterWeixin.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets bit 0x4 and
        // schedules the first executeBindings, so the listeners and texts are applied even if no
        // setter has run.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than ORing it in. Both masks 0x5 and 0x6 contain 0x4, so
     * the next executeBindings refreshes both the listeners and the texts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setter or invalidateAll until the
     * executeBindings that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 1 goes to setEventlistener and 2 to setObj. Any other id returns
     * false and changes nothing. A value of the wrong type for a matching id fails with a
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setEventlistener((EditUserInfoActivity.EventListener) variable);
        } else if (2 == variableId) {
            setObj((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener before raising bit 0x1, so executeBindings, which reads mEventlistener
     * after taking the flags, sees the new value. Passing null makes the next rebind set all eight
     * click listeners to null.
     */
    @Override
    public void setEventlistener(@Nullable EditUserInfoActivity.EventListener Eventlistener) {
        this.mEventlistener = Eventlistener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 1, the same id setVariable uses for this variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Same pattern as setEventlistener, with bit 0x2 and id 2. Example: after a rebind the flags
     * are 0, and setObj(user) leaves 0x2. Since 0x2 & 0x5 is 0, the listeners are left alone;
     * since 0x2 & 0x6 is 0x2, the five texts are rewritten.
     */
    @Override
    public void setObj(@Nullable User Obj) {
        this.mObj = Obj;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Zero local observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in two phases. It first computes every value into locals and then
     * writes them to the views, with each phase gated by the same two masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock. A setter that runs during this pass
        // therefore raises its bit again and requests another rebind, instead of the change being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditUserInfoActivity.EventListener eventlistener = mEventlistener;
        User obj = mObj;
        OnClickListenerImpl mEventlistenerEditNameClickAndroidViewViewOnClickListener = null;
        java.lang.String objIdCardVerifyState = null;
        java.lang.String objBandWeiXinName = null;
        java.lang.String objPhone = null;
        OnClickListenerImpl1 mEventlistenerIdCardVerifyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mEventlistenerEditPhoneClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 mEventlistenerEditALiPayClickAndroidViewViewOnClickListener = null;
        java.lang.String objBandALiPayName = null;
        OnClickListenerImpl4 mEventlistenerFinishAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 mEventlistenerEditPasswordClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 mEventlistenerEditWinXinClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 mEventlistenerEditIconClickAndroidViewViewOnClickListener = null;
        java.lang.String objNickname = null;

        // Runs when the listener changed (0x1) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null listener these locals stay null, so the setOnClickListener calls below
            // remove the handlers. setValue would also return null for a null argument, but this
            // check means it only receives non-null listeners.
            if (eventlistener != null) {
                // read eventlistener::editNameClick(android.view.View)
                mEventlistenerEditNameClickAndroidViewViewOnClickListener = (((this.mEventlistenerEditNameClickAndroidViewViewOnClickListener == null) ? (this.mEventlistenerEditNameClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mEventlistenerEditNameClickAndroidViewViewOnClickListener).setValue(eventlistener));
                // read eventlistener::idCardVerify(android.view.View)
                mEventlistenerIdCardVerifyAndroidViewViewOnClickListener = (((this.mEventlistenerIdCardVerifyAndroidViewViewOnClickListener == null) ? (this.mEventlistenerIdCardVerifyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mEventlistenerIdCardVerifyAndroidViewViewOnClickListener).setValue(eventlistener));
                // read eventlistener::editPhoneClick(android.view.View)
                mEventlistenerEditPhoneClickAndroidViewViewOnClickListener = (((this.mEventlistenerEditPhoneClickAndroidViewViewOnClickListener == null) ? (this.mEventlistenerEditPhoneClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mEventlistenerEditPhoneClickAndroidViewViewOnClickListener).setValue(eventlistener));
                // read eventlistener::editALiPayClick(android.view.View)
                mEventlistenerEditALiPayClickAndroidViewViewOnClickListener = (((this.mEventlistenerEditALiPayClickAndroidViewViewOnClickListener == null) ? (this.mEventlistenerEditALiPayClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : this.mEventlistenerEditALiPayClickAndroidViewViewOnClickListener).setValue(eventlistener));
                // read eventlistener::finish(android.view.View)
                mEventlistenerFinishAndroidViewViewOnClickListener = (((this.mEventlistenerFinishAndroidViewViewOnClickListener == null) ? (this.mEventlistenerFinishAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : this.mEventlistenerFinishAndroidViewViewOnClickListener).setValue(eventlistener));
                // read eventlistener::editPasswordClick(android.view.View)
                mEventlistenerEditPasswordClickAndroidViewViewOnClickListener = (((this.mEventlistenerEditPasswordClickAndroidViewViewOnClickListener == null) ? (this.mEventlistenerEditPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : this.mEventlistenerEditPasswordClickAndroidViewViewOnClickListener).setValue(eventlistener));
                // read eventlistener::editWinXinClick(android.view.View)
                mEventlistenerEditWinXinClickAndroidViewViewOnClickListener = (((this.mEventlistenerEditWinXinClickAndroidViewViewOnClickListener == null) ? (this.mEventlistenerEditWinXinClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : this.mEventlistenerEditWinXinClickAndroidViewViewOnClickListener).setValue(eventlistener));
                // read eventlistener::editIconClick(android.view.View)
                mEventlistenerEditIconClickAndroidViewViewOnClickListener = (((this.mEventlistenerEditIconClickAndroidViewViewOnClickListener == null) ? (this.mEventlistenerEditIconClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : this.mEventlistenerEditIconClickAndroidViewViewOnClickListener).setValue(eventlistener));
            }
        }
        // Runs when the user changed (0x2) or on a full invalidation (0x4). With a null user, all
        // five strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (obj != null) {
                // read obj.idCardVerifyState
                objIdCardVerifyState = obj.getIdCardVerifyState();
                // read obj.bandWeiXinName
                objBandWeiXinName = obj.getBandWeiXinName();
                // read obj.phone
                objPhone = obj.getPhone();
                // read obj.bandALiPayName
                objBandALiPayName = obj.getBandALiPayName();
                // read obj.nickname
                objNickname = obj.getNickname();
            }
        }
        // Handler per view: btDataComplete gets finish, mboundView1 editIconClick, mboundView11
        // idCardVerify, mboundView2 editNameClick, mboundView4 editPasswordClick, mboundView5
        // editPhoneClick, mboundView7 editWinXinClick and mboundView9 editALiPayClick.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btDataComplete.setOnClickListener(mEventlistenerFinishAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(mEventlistenerEditIconClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(mEventlistenerIdCardVerifyAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(mEventlistenerEditNameClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(mEventlistenerEditPasswordClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(mEventlistenerEditPhoneClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(mEventlistenerEditWinXinClickAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(mEventlistenerEditALiPayClickAndroidViewViewOnClickListener);
        }
        // Text per view: tvPersoncenterBirthday shows bandWeiXinName, tvPersoncenterCity phone,
        // tvPersoncenterNickname nickname, tvPersoncenterShimin idCardVerifyState and
        // tvPersoncenterWeixin bandALiPayName.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvPersoncenterBirthday, objBandWeiXinName);
            TextViewBindingAdapter.setText(this.tvPersoncenterCity, objPhone);
            TextViewBindingAdapter.setText(this.tvPersoncenterNickname, objNickname);
            TextViewBindingAdapter.setText(this.tvPersoncenterShimin, objIdCardVerifyState);
            TextViewBindingAdapter.setText(this.tvPersoncenterWeixin, objBandALiPayName);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener to forward to, replaced by setValue on each rebind that has a non-null
         * listener.
         */
        private EditUserInfoActivity.EventListener value;
        /**
         * Forwards the clicked view to editNameClick. executeBindings only attaches this handler
         * after setValue has been given a non-null listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editNameClick(arg0); 
        }
        /**
         * Returns this so executeBindings can store and attach the handler in one expression. It
         * returns null when value is null, which would leave the view with no handler.
         */
        public OnClickListenerImpl setValue(EditUserInfoActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * OnClickListenerImpl1 to OnClickListenerImpl7 repeat the pattern of OnClickListenerImpl,
     * forwarding to idCardVerify, editPhoneClick, editALiPayClick, finish, editPasswordClick,
     * editWinXinClick and editIconClick respectively.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EditUserInfoActivity.EventListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.idCardVerify(arg0); 
        }
        public OnClickListenerImpl1 setValue(EditUserInfoActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private EditUserInfoActivity.EventListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editPhoneClick(arg0); 
        }
        public OnClickListenerImpl2 setValue(EditUserInfoActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private EditUserInfoActivity.EventListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editALiPayClick(arg0); 
        }
        public OnClickListenerImpl3 setValue(EditUserInfoActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private EditUserInfoActivity.EventListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // This is the handler executeBindings attaches to btDataComplete.
            this.value.finish(arg0); 
        }
        public OnClickListenerImpl4 setValue(EditUserInfoActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private EditUserInfoActivity.EventListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editPasswordClick(arg0); 
        }
        public OnClickListenerImpl5 setValue(EditUserInfoActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private EditUserInfoActivity.EventListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editWinXinClick(arg0); 
        }
        public OnClickListenerImpl6 setValue(EditUserInfoActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private EditUserInfoActivity.EventListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editIconClick(arg0); 
        }
        public OnClickListenerImpl7 setValue(EditUserInfoActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
