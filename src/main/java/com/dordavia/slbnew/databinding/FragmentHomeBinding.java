/*
 * Abstract binding base for the home fragment layout, exposing five views: a top header, a
 * multi-line list, a refresh layout, a scroll view and a more-text view. Inflate overloads hand
 * R.layout.fragment_home to ViewDataBinding.inflateInternal. Bind overloads cast the result of
 * ViewDataBinding.bind. Forms without a component use DataBindingUtil's default component.
 * Subclasses pass the views in through the protected constructor, in the parameter order it
 * declares.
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
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.view.CustomScrollView;
import com.dordavia.slbnew.view.HomeTopView;
import com.dordavia.slbnew.view.MultiLineListView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final HomeTopView htvHomeTop;

    @NonNull
    public final MultiLineListView lvHomeItem;

    @NonNull
    public final SwipeRefreshLayout srRefresh;

    @NonNull
    public final CustomScrollView svHomeAll;

    @NonNull
    public final TextView tvHomeMore;

    /**
     * Parameters follow field-name order, not position in the layout, so callers must match each
     * view to its exact slot.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeTopView htvHomeTop, MultiLineListView lvHomeItem, SwipeRefreshLayout srRefresh, CustomScrollView svHomeAll, TextView tvHomeMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.htvHomeTop = htvHomeTop;
        this.lvHomeItem = lvHomeItem;
        this.srRefresh = srRefresh;
        this.svHomeAll = svHomeAll;
        this.tvHomeMore = tvHomeMore;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards the parent and attach choice to the shared inflater.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the tree is not attached.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from this layout.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
