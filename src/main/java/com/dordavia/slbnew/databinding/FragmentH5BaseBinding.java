/*
 * Abstract binding base for the web fragment layout, exposing a SwipeRefreshLayout and a
 * BridgeWebView from the JsBridge library. Inflate overloads call ViewDataBinding.inflateInternal
 * with R.layout.fragment_h5_base. Bind overloads cast the result of ViewDataBinding.bind. The
 * forms without a component pass DataBindingUtil's default component.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.slbnew.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class FragmentH5BaseBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout sr1;

    @NonNull
    public final BridgeWebView webView;

    /**
     * Keeps the views that the subclass extracted from the mapped tree.
     */
    protected FragmentH5BaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout sr1, BridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sr1 = sr1;
        this.webView = webView;
    }

    @NonNull
    public static FragmentH5BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentH5BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated tree joins root.
        return ViewDataBinding.<FragmentH5BaseBinding>inflateInternal(inflater, R.layout.fragment_h5_base, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentH5BaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentH5BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<FragmentH5BaseBinding>inflateInternal(inflater, R.layout.fragment_h5_base, null, false, component);
    }

    public static FragmentH5BaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static FragmentH5BaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (FragmentH5BaseBinding)bind(component, view, R.layout.fragment_h5_base);
    }
}
