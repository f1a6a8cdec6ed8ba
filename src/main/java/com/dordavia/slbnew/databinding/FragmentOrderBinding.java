/*
 * Defines the typed binding for the fragment_order layout. It exposes no view fields and only one
 * bindable variable, title, whose setter is left to the subclass. Every static inflate and bind
 * overload ends in ViewDataBinding with fragment_order, so whichever overload is used, the caller
 * gets the same binding type.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentOrderBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected String mTitle;
    
    /**
     * Has no view parameters because the layout exposes no views beyond its root; localFieldCount
     * is passed straight through.
     */
    protected FragmentOrderBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentOrderBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dordavia.slbnew.R.layout.fragment_order, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentOrderBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dordavia.slbnew.R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view with the default component. The cast assumes the view was inflated
     * from fragment_order.
     */
    public static FragmentOrderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentOrderBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, com.dordavia.slbnew.R.layout.fragment_order);
    }
}
