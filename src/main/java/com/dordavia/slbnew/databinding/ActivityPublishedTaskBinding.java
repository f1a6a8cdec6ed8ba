/*
 * Abstract binding base for the published-task layout, exposing its tab layout and view pager as
 * final fields. Each inflate and bind overload routes to ViewDataBinding's helpers with
 * R.layout.activity_published_task. The overloads without a component argument pass
 * DataBindingUtil's default component. Subclasses supply the views from the mapped tree through
 * the protected constructor.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.slbnew.R;

public abstract class ActivityPublishedTaskBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayoutTask;

    @NonNull
    public final ViewPager vpContentFragment;

    /**
     * Stores the views after the parent has recorded the component, the root and the count of
     * observed fields.
     */
    protected ActivityPublishedTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayoutTask, ViewPager vpContentFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutTask = tabLayoutTask;
        this.vpContentFragment = vpContentFragment;
    }

    @NonNull
    public static ActivityPublishedTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityPublishedTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root.
        return ViewDataBinding.<ActivityPublishedTaskBinding>inflateInternal(inflater, R.layout.activity_published_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPublishedTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityPublishedTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is inflated unattached.
        return ViewDataBinding.<ActivityPublishedTaskBinding>inflateInternal(inflater, R.layout.activity_published_task, null, false, component);
    }

    public static ActivityPublishedTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static ActivityPublishedTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityPublishedTaskBinding)bind(component, view, R.layout.activity_published_task);
    }
}
