/*
 * Defines the typed binding for the fragment_msg_type_list layout. It holds that layout's list,
 * swipe-refresh container, scroll view and loading text as final view fields, plus two bindable
 * variables, title and obj. Callers get an instance only through the static inflate and bind
 * methods. Each of these passes fragment_msg_type_list to ViewDataBinding, which builds the
 * concrete subclass and supplies the views to the protected constructor.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordavia.slbnew.bean.DatabindTestBean;
import com.dordavia.slbnew.view.CustomScrollView;
import com.dordavia.slbnew.view.MultiLineListView;

public abstract class FragmentMsgTypeListBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected String mTitle;
    @Bindable
    protected DatabindTestBean mObj;
    @NonNull
    public final MultiLineListView lvMsgList;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srRefresh;
    @NonNull
    public final CustomScrollView svSkillAll;
    @NonNull
    public final TextView tvMsgLoading;
    
    /**
     * Only stores views that the subclass has already located and cast; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentMsgTypeListBinding(Object bindingComponent, View root, int localFieldCount
        , MultiLineListView lvMsgList, android.support.v4.widget.SwipeRefreshLayout srRefresh, CustomScrollView svSkillAll, TextView tvMsgLoading
        ) {
        super(bindingComponent, root, localFieldCount);
        this.lvMsgList = lvMsgList;
        this.srRefresh = srRefresh;
        this.svSkillAll = svSkillAll;
        this.tvMsgLoading = tvMsgLoading;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setObj(@Nullable DatabindTestBean Obj);
    @Nullable
    public DatabindTestBean getObj() {
        return mObj;
    }
    @NonNull
    public static FragmentMsgTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMsgTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMsgTypeListBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dordavia.slbnew.R.layout.fragment_msg_type_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMsgTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMsgTypeListBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dordavia.slbnew.R.layout.fragment_msg_type_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component. The cast assumes the
     * view came from fragment_msg_type_list.
     */
    public static FragmentMsgTypeListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMsgTypeListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMsgTypeListBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, com.dordavia.slbnew.R.layout.fragment_msg_type_list);
    }
}
