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

public abstract class ActivityCheckTaskBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayoutTask;
    @NonNull
    public final ViewPager vpContentFragment;

    /**
     * Bind a view to an Object
     *
     * @param view The root view of your layout.
     * @return The instance of the binding Object.
     */
    public static ActivityCheckTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view for an Object with the {@link LayoutInflater} provided. This will be
     * responsible for instantiating the root view and creating the Object for you.
     *
     * @param inflater  The LayoutInflater service that this layout will be attached to.
     * @param container A ViewGroup if you want this layout to be attached immediately.
     * @return The instance of the binding Object.
     */
    @NonNull
    public static ActivityCheckTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a view to an Object
     *
     * @param view The root view of your layout.
     * @return The instance of the binding Object.
     */
    @Deprecated
    public static ActivityCheckTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCheckTaskBinding) ViewDataBinding.<ActivityCheckTaskBinding>bind(bindingComponent, view, R.layout.activity_check_task);
    }

    /**
     * Inflate the view for an Object with the {@link LayoutInflater} provided. This will be
     * responsible for instantiating the root view and creating the Object for you.
     *
     * @param inflater        The LayoutInflater service that this layout will be attached to.
     * @param container       A ViewGroup if you want this layout to be attached immediately.
     * @param attachToParent  True if this layout should be attached immediately, false otherwise.
     *                        This should be false when you expect this layout to be attached
     *                        manually at a later time.
     * @param bindingComponent The DataBindingComponent that provides the BindingAdapters for the
     *                        layout.
     * @return The instance of the binding Object.
     */
    @Deprecated
    @NonNull
    public static ActivityCheckTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityCheckTaskBinding) ViewDataBinding.<ActivityCheckTaskBinding>inflateInternal(inflater, R.layout.activity_check_task, container, attachToParent, bindingComponent);
    }

    /**
     * Inflate the view for an Object with the {@link LayoutInflater} provided. This will be
     * responsible for instantiating the root view and creating the Object for you.
     *
     * @param inflater  The LayoutInflater service that this layout will be attached to.
     * @return The instance of the binding Object.
     */
    @NonNull
    public static ActivityCheckTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view for an Object with the {@link LayoutInflater} provided. This will be
     * responsible for instantiating the root view and creating the Object for you.
     *
     * @param inflater        The LayoutInflater service that this layout will be attached to.
     * @param bindingComponent The DataBindingComponent that provides the BindingAdapters for the
     *                        layout.
     * @return The instance of the binding Object.
     */
    @Deprecated
    @NonNull
    public static ActivityCheckTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        return (ActivityCheckTaskBinding) ViewDataBinding.<ActivityCheckTaskBinding>inflateInternal(inflater, R.layout.activity_check_task, null, false, bindingComponent);
    }

    protected ActivityCheckTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayoutTask, ViewPager vpContentFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutTask = tabLayoutTask;
        this.vpContentFragment = vpContentFragment;
    }
}
