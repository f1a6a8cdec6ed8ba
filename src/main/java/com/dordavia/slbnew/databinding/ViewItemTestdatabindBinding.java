/*
 * Declares the typed handle for the test data-binding item layout. It exposes no child views, only
 * a DatabindTestBean slot marked Bindable. The inflate overloads reach inflateInternal with
 * R.layout.view_item_testdatabind, and bind wraps an existing view. The overloads without a
 * component pass DataBindingUtil's default.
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

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.DatabindTestBean;

public abstract class ViewItemTestdatabindBinding extends ViewDataBinding {
    @Bindable
    protected DatabindTestBean mObj;

    /**
     * No child views are passed; only the root and the field count go to ViewDataBinding.
     */
    protected ViewItemTestdatabindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations decide whether storing the bean triggers a rebind.
     */
    public abstract void setObj(@Nullable DatabindTestBean Obj);

    @Nullable
    public DatabindTestBean getObj() {
        return mObj;
    }

    @NonNull
    public static ViewItemTestdatabindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ViewItemTestdatabindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the view is added to root; otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<ViewItemTestdatabindBinding>inflateInternal(inflater, R.layout.view_item_testdatabind, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemTestdatabindBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ViewItemTestdatabindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ViewItemTestdatabindBinding>inflateInternal(inflater, R.layout.view_item_testdatabind, null, false, component);
    }

    public static ViewItemTestdatabindBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static ViewItemTestdatabindBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view and layout to this type.
        return (ViewItemTestdatabindBinding)bind(component, view, R.layout.view_item_testdatabind);
    }
}
