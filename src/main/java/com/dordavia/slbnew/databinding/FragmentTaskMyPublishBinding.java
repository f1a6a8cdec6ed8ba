/*
 * Typed view holder for the fragment_task_my_publish layout. Besides the refresh layout, scroll
 * view, task list and loading text, it exposes a RelativeLayout and an ImageView by id. It also
 * carries a nullable Task and a title. ViewDataBinding, given the layout id by the static helpers,
 * creates the concrete subclass, which locates every view and passes them to the protected
 * constructor in a fixed parameter order. The getters return whatever the subclass's setters last
 * stored.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Task;
import com.dordavia.slbnew.view.CustomScrollView;
import com.dordavia.slbnew.view.MultiLineListView;

public abstract class FragmentTaskMyPublishBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final MultiLineListView lvTaskList;
    @NonNull
    public final RelativeLayout rlPaidplayAdd;
    @NonNull
    public final SwipeRefreshLayout srRefresh;
    @NonNull
    public final CustomScrollView svSkillAll;
    @NonNull
    public final TextView tvTaskLoading;
    /**
     * Null until setObj runs; the field is protected so the subclass setter can write it.
     */
    @Bindable
    protected Task mObj;
    /**
     * Same storage rule as mObj, for the title string.
     */
    @Bindable
    protected String mTitle;

    /**
     * The parameter order must match the subclass call, which picks each view by array slot rather
     * than by id.
     */
    protected FragmentTaskMyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage1, MultiLineListView lvTaskList, RelativeLayout rlPaidplayAdd, SwipeRefreshLayout srRefresh
        , CustomScrollView svSkillAll, TextView tvTaskLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage1 = ivImage1;
        this.lvTaskList = lvTaskList;
        this.rlPaidplayAdd = rlPaidplayAdd;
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
    public static FragmentTaskMyPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskMyPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_task_my_publish under the given parent and returns the
        // binding created for it, cast to this type.
        return ViewDataBinding.<FragmentTaskMyPublishBinding>inflateInternal(inflater, R.layout.fragment_task_my_publish, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTaskMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskMyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root comes back detached.
        return ViewDataBinding.<FragmentTaskMyPublishBinding>inflateInternal(inflater, R.layout.fragment_task_my_publish, null, false, component);
    }
    public static FragmentTaskMyPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskMyPublishBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from this layout, since its id is passed along and the
        // result is cast.
        return (FragmentTaskMyPublishBinding)bind(component, view, R.layout.fragment_task_my_publish);
    }
}
