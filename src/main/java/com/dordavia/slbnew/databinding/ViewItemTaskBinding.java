/*
 * Holds direct references to the thirteen child views of the view_item_task layout and a
 * TaskResult row object, and offers static factories that create the binding. Every inflate
 * overload ends in inflateInternal with R.layout.view_item_task, and every bind overload ends in
 * the library bind call with the same layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the view fields through the
 * constructor and implements setObj, so callers work only with this type.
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
import com.dordavia.slbnew.view.RoundAngleImageView;

public abstract class ViewItemTaskBinding extends ViewDataBinding {
    /**
     * Receives each view already located by the subclass; _localFieldCount goes straight to
     * ViewDataBinding as the number of observable fields the binding tracks, and the subclass
     * passes 0.
     */
    protected ViewItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundAngleImageView ivItemImg, LinearLayout llItemLabel, LinearLayout llTaskLabel, TextView tvItemHomerec, TextView tvItemLabel1, TextView tvItemLabel2, TextView tvItemLabel3, TextView tvItemLabel4, TextView tvItemPrice, TextView tvItemProgress, TextView tvItemTime, TextView tvItemTitle, TextView tvItemToprec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemImg = ivItemImg;
        this.llItemLabel = llItemLabel;
        this.llTaskLabel = llTaskLabel;
        this.tvItemHomerec = tvItemHomerec;
        this.tvItemLabel1 = tvItemLabel1;
        this.tvItemLabel2 = tvItemLabel2;
        this.tvItemLabel3 = tvItemLabel3;
        this.tvItemLabel4 = tvItemLabel4;
        this.tvItemPrice = tvItemPrice;
        this.tvItemProgress = tvItemProgress;
        this.tvItemTime = tvItemTime;
        this.tvItemTitle = tvItemTitle;
        this.tvItemToprec = tvItemToprec;
    }

    @NonNull
    public final RoundAngleImageView ivItemImg;
    @NonNull
    public final LinearLayout llItemLabel;
    @NonNull
    public final LinearLayout llTaskLabel;
    @NonNull
    public final TextView tvItemHomerec;
    @NonNull
    public final TextView tvItemLabel1;
    @NonNull
    public final TextView tvItemLabel2;
    @NonNull
    public final TextView tvItemLabel3;
    @NonNull
    public final TextView tvItemLabel4;
    @NonNull
    public final TextView tvItemPrice;
    @NonNull
    public final TextView tvItemProgress;
    @NonNull
    public final TextView tvItemTime;
    @NonNull
    public final TextView tvItemTitle;
    @NonNull
    public final TextView tvItemToprec;
    @Bindable
    protected TaskResult mObj;

    /**
     * Returns whatever setObj last stored, or null before any call.
     */
    @Nullable
    public TaskResult getObj() {
        return mObj;
    }

    public abstract void setObj(@Nullable TaskResult obj);

    /**
     * Inflates view_item_task under root with the default binding component; the new view is
     * attached to root only when attachToRoot is true.
     */
    @NonNull
    public static ViewItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the returned root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ViewItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, but the non-deprecated overloads still call it with the default
     * component.
     */
    @Deprecated
    @NonNull
    public static ViewItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ViewItemTaskBinding) inflateInternal(inflater, R.layout.view_item_task, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ViewItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ViewItemTaskBinding) inflateInternal(inflater, R.layout.view_item_task, root, attachToRoot, bindingComponent));
    }

    /**
     * Wraps a view already inflated from view_item_task; the layout id tells the library which
     * binding class to create for that view.
     */
    public static ViewItemTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewItemTaskBinding) bind(bindingComponent, view, R.layout.view_item_task);
    }
}
