/*
 * Exposes the TabLayout and ViewPager of the activity_msg layout as fields, holds a bindable title
 * string, and offers static factories that inflate that layout or bind an existing view to it. The
 * factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_msg, using DataBindingUtil.getDefaultComponent() when no component is given.
 * The title is read through getTitle, while setTitle is left abstract for a subclass to implement.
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

import com.dordavia.slbnew.R;

public abstract class ActivityMsgBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    @NonNull
    public final TabLayout tabLayoutMsg;
    @NonNull
    public final ViewPager vpContentFragment;

    /**
     * The subclass passes the views mapped from activity_msg, first tabLayoutMsg and then
     * vpContentFragment.
     */
    protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TabLayout tabLayoutMsg, ViewPager vpContentFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutMsg = tabLayoutMsg;
        this.vpContentFragment = vpContentFragment;
    }

    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false: the caller must attach the returned root itself.
        return (ActivityMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg, null, false, bindingComponent);
    }

    public static ActivityMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMsgBinding) ViewDataBinding.<ActivityMsgBinding>bind(bindingComponent, view, R.layout.activity_msg);
    }

    /**
     * Returns whatever mTitle holds; it is null unless a subclass has stored a value.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Left abstract so that the concrete binding decides how a new title is stored and applied.
     */
    public abstract void setTitle(@Nullable String Title);
}
