/*
 * Abstract binding base for the test MVP layout, which exposes no views or variables. Its inflate
 * overloads call ViewDataBinding.inflateInternal with R.layout.activity_test_mvp. The bind
 * overloads cast the result of ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil's default component.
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

public abstract class ActivityTestMvpBinding extends ViewDataBinding {
    /**
     * Only forwards to the parent; subclasses pass the count of observed fields.
     */
    protected ActivityTestMvpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityTestMvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach choice through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityTestMvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTestMvpBinding>inflateInternal(inflater, R.layout.activity_test_mvp, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTestMvpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityTestMvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityTestMvpBinding>inflateInternal(inflater, R.layout.activity_test_mvp, null, false, component);
    }

    public static ActivityTestMvpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static ActivityTestMvpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (ActivityTestMvpBinding)bind(component, view, R.layout.activity_test_mvp);
    }
}
