/*
 * Holds direct references to eleven child views of the view_item_task_my_publish layout and a
 * TaskResult row object, and provides static factories that create the binding. Every inflate
 * overload ends in inflateInternal and every bind overload in the library bind call, each with
 * R.layout.view_item_task_my_publish. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass locates the views, passes them to the
 * constructor and implements setObj, which refreshes the title and state text.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;

public abstract class ViewItemTaskMyPublishBinding extends ViewDataBinding {
    /**
     * The _localFieldCount value goes straight to ViewDataBinding as the number of observed
     * fields, and the subclass passes 0.
     */
    protected ViewItemTaskMyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItemLabel, TextView tvItemDelete, TextView tvItemEndtime, TextView tvItemGiveup, TextView tvItemHomerec, TextView tvItemPrice, TextView tvItemProgress, TextView tvItemStarttime, TextView tvItemStatedes, TextView tvItemStop, TextView tvItemToprec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemLabel = llItemLabel;
        this.tvItemDelete = tvItemDelete;
        this.tvItemEndtime = tvItemEndtime;
        this.tvItemGiveup = tvItemGiveup;
        this.tvItemHomerec = tvItemHomerec;
        this.tvItemPrice = tvItemPrice;
        this.tvItemProgress = tvItemProgress;
        this.tvItemStarttime = tvItemStarttime;
        this.tvItemStatedes = tvItemStatedes;
        this.tvItemStop = tvItemStop;
        this.tvItemToprec = tvItemToprec;
    }

    @NonNull
    public final LinearLayout llItemLabel;
    @NonNull
    public final TextView tvItemDelete;
    @NonNull
    public final TextView tvItemEndtime;
    @NonNull
    public final TextView tvItemGiveup;
    @NonNull
    public final TextView tvItemHomerec;
    @NonNull
    public final TextView tvItemPrice;
    @NonNull
    public final TextView tvItemProgress;
    @NonNull
    public final TextView tvItemStarttime;
    @NonNull
    public final TextView tvItemStatedes;
    @NonNull
    public final TextView tvItemStop;
    @NonNull
    public final TextView tvItemToprec;
    /**
     * Row object for the layout's obj variable; the subclass reads title and stateDesc from it.
     */
    @Bindable
    protected TaskResult mObj;

    /**
     * Null until setObj is called.
     */
    @Nullable
    public TaskResult getObj() {
        return mObj;
    }

    public abstract void setObj(@Nullable TaskResult obj);

    /**
     * Inflates under root with the default component; the view is attached only when attachToRoot
     * is true.
     */
    @NonNull
    public static ViewItemTaskMyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the row with no parent, so the caller must place the root view itself.
     */
    @NonNull
    public static ViewItemTaskMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet still the target of the component-free overloads.
     */
    @Deprecated
    @NonNull
    public static ViewItemTaskMyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ViewItemTaskMyPublishBinding) inflateInternal(inflater, R.layout.view_item_task_my_publish, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ViewItemTaskMyPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ViewItemTaskMyPublishBinding) inflateInternal(inflater, R.layout.view_item_task_my_publish, root, attachToRoot, bindingComponent));
    }

    /**
     * Wraps a view already inflated from view_item_task_my_publish; the layout id chooses the
     * binding class.
     */
    public static ViewItemTaskMyPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemTaskMyPublishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewItemTaskMyPublishBinding) bind(bindingComponent, view, R.layout.view_item_task_my_publish);
    }
}
