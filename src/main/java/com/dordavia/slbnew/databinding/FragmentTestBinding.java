/*
 * Abstract binding base for the test fragment layout, exposing a ListView and one bindable
 * DatabindTestBean variable. Subclasses implement setObj to store the bean. getObj returns
 * whatever was last stored, or null before that. Inflate overloads pass R.layout.fragment_test to
 * ViewDataBinding.inflateInternal, bind overloads cast the result of ViewDataBinding.bind, and
 * forms without a component use DataBindingUtil's default component.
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
import android.widget.ListView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.DatabindTestBean;

public abstract class FragmentTestBinding extends ViewDataBinding {
    @NonNull
    public final ListView lvHomeTest;

    @Bindable
    protected DatabindTestBean mObj;

    protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView lvHomeTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvHomeTest = lvHomeTest;
    }

    /**
     * Abstract: each layout implementation stores the bean here.
     */
    public abstract void setObj(@Nullable DatabindTestBean Obj);

    @Nullable
    public DatabindTestBean getObj() {
        return mObj;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach choice go straight to the shared inflater.
        return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
    }

    public static FragmentTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
    }
}
