/*
 * Typed view holder for the fragment_task_check_list layout. It exposes a SwipeRefreshLayout, a
 * CustomScrollView, a MultiLineListView and a loading TextView, plus two nullable variables: a
 * Task and a title. Static inflate and bind helpers give ViewDataBinding the layout id; the
 * concrete subclass it creates finds the views and hands them to the protected constructor.
 * Callers work with the public view fields and set variables through setObj and setTitle, which
 * the subclass implements.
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
import com.dordavia.slbnew.bean.Task;

public abstract class FragmentTaskCheckListBinding extends ViewDataBinding {
    @NonNull
    public final com.dordavia.slbnew.view.MultiLineListView lvTaskList;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srRefresh;
    @NonNull
    public final com.dordavia.slbnew.view.CustomScrollView svSkillAll;
    @NonNull
    public final TextView tvTaskLoading;
    /**
     * The Task last stored by setObj, or null before any call; getObj returns this same reference.
     */
    @Bindable
    protected Task mObj;
    @Bindable
    protected String mTitle;

    /**
     * Views come in already located, so each final field is assigned exactly once here;
     * _localFieldCount is forwarded unchanged to the base class.
     */
    protected FragmentTaskCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dordavia.slbnew.view.MultiLineListView lvTaskList, android.support.v4.widget.SwipeRefreshLayout srRefresh, com.dordavia.slbnew.view.CustomScrollView svSkillAll, TextView tvTaskLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvTaskList = lvTaskList;
        this.srRefresh = srRefresh;
        this.svSkillAll = svSkillAll;
        this.tvTaskLoading = tvTaskLoading;
    }

    public abstract void setObj(@Nullable Task Obj);

    @Nullable
    public Task getObj() {
        return mObj;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FragmentTaskCheckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the overload that names
        // the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskCheckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTaskCheckListBinding>inflateInternal(inflater, R.layout.fragment_task_check_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTaskCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root view comes back detached and
        // without container layout params.
        return ViewDataBinding.<FragmentTaskCheckListBinding>inflateInternal(inflater, R.layout.fragment_task_check_list, null, false, component);
    }
    public static FragmentTaskCheckListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskCheckListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already come from fragment_task_check_list, since that layout id is passed
        // along and the result is cast to this type.
        return (FragmentTaskCheckListBinding)bind(component, view, R.layout.fragment_task_check_list);
    }
}
