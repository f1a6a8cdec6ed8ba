package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.ui.activity.user.EditUserInfoActivity;
import com.dordavia.slbnew.view.CircleImageView;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btDataComplete;
    @NonNull
    public final ImageView ivAccountIndocator1;
    @NonNull
    public final ImageView ivAccountIndocator2;
    @NonNull
    public final ImageView ivAccountIndocator3;
    @NonNull
    public final ImageView ivAccountIndocator4;
    @NonNull
    public final ImageView ivAccountIndocator5;
    @NonNull
    public final ImageView ivAccountIndocator6;
    @NonNull
    public final CircleImageView ivPersoncenterIocn;
    @NonNull
    public final TextView tvPersoncenterBirthday;
    @NonNull
    public final TextView tvPersoncenterCity;
    @NonNull
    public final TextView tvPersoncenterNickname;
    @NonNull
    public final TextView tvPersoncenterSex;
    @NonNull
    public final TextView tvPersoncenterShimin;
    @NonNull
    public final TextView tvPersoncenterWeixin;
    @Bindable
    protected User mObj;
    @Bindable
    protected EditUserInfoActivity.EventListener mEventlistener;

    /**
     * Bind a view to an Object
     *
     * @param view The root view of your layout.
     * @return The instance of the binding Object.
     */
    public static ActivityEditUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view for an Object with the {@link LayoutInflater} provided. This will be
     * responsible for instantiating the root view and creating the Object for you.
     *
     * @param inflater  The LayoutInflater service that this layout will be attached to.
     * @param container A ViewGroup if you want this layout to be attached immediately.
     * @return The instance of the binding Object.
     */
    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    public abstract void setEventlistener(@Nullable EditUserInfoActivity.EventListener Eventlistener);
    @Nullable
    public EditUserInfoActivity.EventListener getEventlistener() {
        return mEventlistener;
    }

    public abstract void setObj(@Nullable User Obj);
    @Nullable
    public User getObj() {
        return mObj;
    }

    /**
     * Bind a view to an Object
     *
     * @param view The root view of your layout.
     * @return The instance of the binding Object.
     */
    @Deprecated
    public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityEditUserInfoBinding) ViewDataBinding.<ActivityEditUserInfoBinding>bind(bindingComponent, view, R.layout.activity_edit_user_info);
    }

    /**
     * Inflate the view for an Object with the {@link LayoutInflater} provided. This will be
     * responsible for instantiating the root view and creating the Object for you.
     *
     * @param inflater        The LayoutInflater service that this layout will be attached to.
     * @param container       A ViewGroup if you want this layout to be attached immediately.
     * @param attachToParent  True if this layout should be attached immediately, false otherwise.
     *                        This should be false when you expect this layout to be attached
     *                        manually at a later time.
     * @param bindingComponent The DataBindingComponent that provides the BindingAdapters for the
     *                        layout.
     * @return The instance of the binding Object.
     */
    @Deprecated
    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityEditUserInfoBinding) ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, container, attachToParent, bindingComponent);
    }

    /**
     * Inflate the view for an Object with the {@link LayoutInflater} provided. This will be
     * responsible for instantiating the root view and creating the Object for you.
     *
     * @param inflater  The LayoutInflater service that this layout will be attached to.
     * @return The instance of the binding Object.
     */
    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view for an Object with the {@link LayoutInflater} provided. This will be
     * responsible for instantiating the root view and creating the Object for you.
     *
     * @param inflater        The LayoutInflater service that this layout will be attached to.
     * @param bindingComponent The DataBindingComponent that provides the BindingAdapters for the
     *                        layout.
     * @return The instance of the binding Object.
     */
    @Deprecated
    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        return (ActivityEditUserInfoBinding) ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, bindingComponent);
    }

    protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btDataComplete, ImageView ivAccountIndocator1, ImageView ivAccountIndocator2,
            ImageView ivAccountIndocator3, ImageView ivAccountIndocator4,
            ImageView ivAccountIndocator5, ImageView ivAccountIndocator6,
            CircleImageView ivPersoncenterIocn, TextView tvPersoncenterBirthday,
            TextView tvPersoncenterCity, TextView tvPersoncenterNickname, TextView tvPersoncenterSex,
            TextView tvPersoncenterShimin, TextView tvPersoncenterWeixin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDataComplete = btDataComplete;
        this.ivAccountIndocator1 = ivAccountIndocator1;
        this.ivAccountIndocator2 = ivAccountIndocator2;
        this.ivAccountIndocator3 = ivAccountIndocator3;
        this.ivAccountIndocator4 = ivAccountIndocator4;
        this.ivAccountIndocator5 = ivAccountIndocator5;
        this.ivAccountIndocator6 = ivAccountIndocator6;
        this.ivPersoncenterIocn = ivPersoncenterIocn;
        this.tvPersoncenterBirthday = tvPersoncenterBirthday;
        this.tvPersoncenterCity = tvPersoncenterCity;
        this.tvPersoncenterNickname = tvPersoncenterNickname;
        this.tvPersoncenterSex = tvPersoncenterSex;
        this.tvPersoncenterShimin = tvPersoncenterShimin;
        this.tvPersoncenterWeixin = tvPersoncenterWeixin;
    }
}
