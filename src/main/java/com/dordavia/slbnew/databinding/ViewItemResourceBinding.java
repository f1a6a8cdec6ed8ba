/*
 * Declares the typed handle for the resource list item layout: six image views, one of them a
 * RoundAngleImageView, five TextViews, and the bound Resource item. The inflate overloads all
 * reach inflateInternal with R.layout.view_item_resource, and bind wraps an existing view. The
 * overloads without a component pass DataBindingUtil's default. Subclasses implement setObj to
 * push the item onto the views.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Resource;
import com.dordavia.slbnew.view.RoundAngleImageView;

public abstract class ViewItemResourceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivItemAuth;

    @NonNull
    public final ImageView ivItemHot;

    @NonNull
    public final RoundAngleImageView ivItemImg;

    @NonNull
    public final ImageView ivItemPhone;

    @NonNull
    public final ImageView ivItemQq;

    @NonNull
    public final ImageView ivItemWeixin;

    @NonNull
    public final TextView tvItemLabel1;

    @NonNull
    public final TextView tvItemLabel2;

    @NonNull
    public final TextView tvItemLabel3;

    @NonNull
    public final TextView tvItemLabel4;

    @NonNull
    public final TextView tvItemTitle;

    @Bindable
    protected Resource mObj;

    /**
     * Stores the views the subclass located. The argument order here must match the order the
     * subclass passes them.
     */
    protected ViewItemResourceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemAuth, ImageView ivItemHot, RoundAngleImageView ivItemImg, ImageView ivItemPhone, ImageView ivItemQq, ImageView ivItemWeixin, TextView tvItemLabel1, TextView tvItemLabel2, TextView tvItemLabel3, TextView tvItemLabel4, TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemAuth = ivItemAuth;
        this.ivItemHot = ivItemHot;
        this.ivItemImg = ivItemImg;
        this.ivItemPhone = ivItemPhone;
        this.ivItemQq = ivItemQq;
        this.ivItemWeixin = ivItemWeixin;
        this.tvItemLabel1 = tvItemLabel1;
        this.tvItemLabel2 = tvItemLabel2;
        this.tvItemLabel3 = tvItemLabel3;
        this.tvItemLabel4 = tvItemLabel4;
        this.tvItemTitle = tvItemTitle;
    }

    /**
     * Implementations store the item and decide whether a rebind follows.
     */
    public abstract void setObj(@Nullable Resource Obj);

    @Nullable
    public Resource getObj() {
        return mObj;
    }

    @NonNull
    public static ViewItemResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ViewItemResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the row is added to root; otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<ViewItemResourceBinding>inflateInternal(inflater, R.layout.view_item_resource, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ViewItemResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ViewItemResourceBinding>inflateInternal(inflater, R.layout.view_item_resource, null, false, component);
    }

    public static ViewItemResourceBinding bind(@NonNull View view) {
        // Wraps an already inflated resource row using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static ViewItemResourceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view and layout to this type.
        return (ViewItemResourceBinding)bind(component, view, R.layout.view_item_resource);
    }
}
