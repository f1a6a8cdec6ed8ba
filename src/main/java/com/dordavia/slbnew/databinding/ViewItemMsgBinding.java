/*
 * Declares the typed handle for the message list item layout: four public TextViews plus the bound
 * Notify item. Every inflate overload ends in inflateInternal with R.layout.view_item_msg, and
 * bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default. Subclasses supply setObj, which is where a Notify reaches the views.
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
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Notify;

public abstract class ViewItemMsgBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvItemContent;

    @NonNull
    public final TextView tvItemTime;

    @NonNull
    public final TextView tvItemTitle;

    @NonNull
    public final TextView tvItemUnread;

    @Bindable
    protected Notify mObj;

    /**
     * Receives views already located by the subclass; _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected ViewItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItemContent, TextView tvItemTime, TextView tvItemTitle, TextView tvItemUnread) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemContent = tvItemContent;
        this.tvItemTime = tvItemTime;
        this.tvItemTitle = tvItemTitle;
        this.tvItemUnread = tvItemUnread;
    }

    /**
     * Implementations store the item and decide whether a rebind follows.
     */
    public abstract void setObj(@Nullable Notify Obj);

    @Nullable
    public Notify getObj() {
        return mObj;
    }

    @NonNull
    public static ViewItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ViewItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated row is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<ViewItemMsgBinding>inflateInternal(inflater, R.layout.view_item_msg, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ViewItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ViewItemMsgBinding>inflateInternal(inflater, R.layout.view_item_msg, null, false, component);
    }

    public static ViewItemMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static ViewItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view and layout to this type.
        return (ViewItemMsgBinding)bind(component, view, R.layout.view_item_msg);
    }
}
