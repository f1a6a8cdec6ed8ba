/*
 * Typed view holder for the fragment_task_type_list layout, holding a SwipeRefreshLayout, a
 * CustomScrollView, a MultiLineListView and a loading TextView. It carries two nullable variables,
 * a DatabindTestBean and a title string. Both are set through abstract setters that the subclass
 * implements and read back by the getters here. The static helpers give ViewDataBinding the layout
 * id so it can create the subclass, which finds the views and passes them to the protected
 * constructor.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.DatabindTestBean;
import com.dordavia.slbnew.view.CustomScrollView;
import com.dordavia.slbnew.view.MultiLineListView;

public abstract class FragmentTaskTypeListBinding extends ViewDataBinding {
    @NonNull
    public final MultiLineListView lvTaskList;
    @NonNull
    public final SwipeRefreshLayout srRefresh;
    @NonNull
    public final CustomScrollView svSkillAll;
    @NonNull
    public final TextView tvTaskLoading;
    /**
     * Null until setObj stores a value; getObj returns it unchanged.
     */
    @Bindable
    protected DatabindTestBean mObj;
    @Bindable
    protected String mTitle;

    /**
     * Views are passed in already found by the subclass, in this fixed order, and each final field
     * is set once.
     */
    protected FragmentTaskTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiLineListView lvTaskList, SwipeRefreshLayout srRefresh, CustomScrollView svSkillAll
        , TextView tvTaskLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvTaskList = lvTaskList;
        this.srRefresh = srRefresh;
        this.svSkillAll = svSkillAll;
        this.tvTaskLoading = tvTaskLoading;
    }

    public abstract void setObj(@Nullable DatabindTestBean Obj);

    @Nullable
    public DatabindTestBean getObj() {
        return mObj;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FragmentTaskTypeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskTypeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_task_type_list under the given parent and returns its
        // binding cast to this type; attachToRoot decides whether the root is added to that
        // parent.
        return ViewDataBinding.<FragmentTaskTypeListBinding>inflateInternal(inflater, R.layout.fragment_task_type_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTaskTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is returned detached and without container layout params.
        return ViewDataBinding.<FragmentTaskTypeListBinding>inflateInternal(inflater, R.layout.fragment_task_type_list, null, false, component);
    }
    public static FragmentTaskTypeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskTypeListBinding bind(@NonNull View view, @Nullable Object component) {
        // Needs a view from fragment_task_type_list, since that id is passed along and the result
        // is cast.
        return (FragmentTaskTypeListBinding)bind(component, view, R.layout.fragment_task_type_list);
    }
}
