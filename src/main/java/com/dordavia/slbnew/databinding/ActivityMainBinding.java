/*
 * Exposes the ToggleBottomFragmentView of the activity_main layout as a field and offers static
 * factories that inflate that layout or bind an existing view to it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main. The
 * overloads without a binding component pass DataBindingUtil.getDefaultComponent().
 */
package com.dordavia.slbnew.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.view.ToggleBottomFragmentView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ToggleBottomFragmentView tfxMainPage;

    /**
     * Subclasses supply the view mapped for tfxMainPage; _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ToggleBottomFragmentView tfxMainPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tfxMainPage = tfxMainPage;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned binding is cast to ActivityMainBinding, so the binding created for
        // R.layout.activity_main must be a subclass of this class.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a view hierarchy itself.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view,
                                           @Nullable Object bindingComponent) {
        // The result is cast to ActivityMainBinding, so it is meant for views inflated from
        // R.layout.activity_main.
        return (ActivityMainBinding) ViewDataBinding.<ActivityMainBinding>bind(bindingComponent, view, R.layout.activity_main);
    }
}
