/*
 * Typed view holder for the fragment_task layout: a header RelativeLayout holding a TextView, a
 * TabLayout and a ViewPager, plus a nullable title variable. The static inflate and bind helpers
 * supply the layout id and defer to ViewDataBinding, which creates the concrete subclass. That
 * subclass locates the views and passes them into the protected constructor. Callers read the
 * public view fields directly and store a title through setTitle, whose body the subclass
 * provides.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;

public abstract class FragmentTaskBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlTopType;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTopType;
    @NonNull
    public final ViewPager vpTopFragment;
    /**
     * Holds whatever setTitle last stored; it stays null until a title is set, and getTitle
     * returns it as is.
     */
    @Bindable
    protected String mTitle;

    protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlTopType, TabLayout tabLayout, TextView tvTopType, ViewPager vpTopFragment
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTopType = rlTopType;
        this.tabLayout = tabLayout;
        this.tvTopType = tvTopType;
        this.vpTopFragment = vpTopFragment;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in the app-wide default component, so callers never
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached to anything.
        return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
    }
    public static FragmentTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
    }
}
