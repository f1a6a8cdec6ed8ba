/*
 * Defines the typed binding for the fragment_share_resource layout. It keeps the layout's
 * TabLayout and ViewPager as final public fields and one bindable variable, title, whose setter a
 * subclass provides. Callers get an instance through the static inflate or bind methods. Each of
 * these hands fragment_share_resource to ViewDataBinding, which then calls the constructor with
 * the two views already located.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentShareResourceBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected String mTitle;
    @NonNull
    public final android.support.design.widget.TabLayout tabShareMsg;
    @NonNull
    public final android.support.v4.view.ViewPager vpShareFragment;
    
    /**
     * Only keeps the tab and pager views it receives; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected FragmentShareResourceBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.design.widget.TabLayout tabShareMsg, android.support.v4.view.ViewPager vpShareFragment
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabShareMsg = tabShareMsg;
        this.vpShareFragment = vpShareFragment;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static FragmentShareResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentShareResourceBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dordavia.slbnew.R.layout.fragment_share_resource, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentShareResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentShareResourceBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dordavia.slbnew.R.layout.fragment_share_resource, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component. The cast assumes the
     * view's layout is fragment_share_resource.
     */
    public static FragmentShareResourceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareResourceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentShareResourceBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, com.dordavia.slbnew.R.layout.fragment_share_resource);
    }
}
