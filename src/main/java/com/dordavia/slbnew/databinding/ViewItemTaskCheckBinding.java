/*
 * Holds direct references to six child views of the view_item_task_check layout and a
 * TaskTakenResult row object, with static factories that create the binding. Each inflate overload
 * ends in inflateInternal and each bind overload in the library bind call, all with
 * R.layout.view_item_task_check. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the views through the constructor
 * and implements setObj, which drives the text shown in the row.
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
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskTakenResult;
import com.dordavia.slbnew.view.RoundAngleImageView;

public abstract class ViewItemTaskCheckBinding extends ViewDataBinding {
    protected ViewItemTaskCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundAngleImageView ivItemImg, TextView tvItemCheck, TextView tvItemNickname, TextView tvItemStatedes, TextView tvItemSubmit, TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemImg = ivItemImg;
        this.tvItemCheck = tvItemCheck;
        this.tvItemNickname = tvItemNickname;
        this.tvItemStatedes = tvItemStatedes;
        this.tvItemSubmit = tvItemSubmit;
        this.tvItemTitle = tvItemTitle;
    }

    @NonNull
    public final RoundAngleImageView ivItemImg;
    @NonNull
    public final TextView tvItemCheck;
    @NonNull
    public final TextView tvItemNickname;
    @NonNull
    public final TextView tvItemStatedes;
    @NonNull
    public final TextView tvItemSubmit;
    @NonNull
    public final TextView tvItemTitle;
    @Bindable
    protected TaskTakenResult mObj;

    @Nullable
    public TaskTakenResult getObj() {
        return mObj;
    }

    /**
     * The subclass stores the object, marks it dirty and schedules a rebind.
     */
    public abstract void setObj(@Nullable TaskTakenResult obj);

    /**
     * Inflates under root with the default component; the view is attached only when attachToRoot
     * is true.
     */
    @NonNull
    public static ViewItemTaskCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root is not attached anywhere.
     */
    @NonNull
    public static ViewItemTaskCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewItemTaskCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ViewItemTaskCheckBinding) inflateInternal(inflater, R.layout.view_item_task_check, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ViewItemTaskCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ViewItemTaskCheckBinding) inflateInternal(inflater, R.layout.view_item_task_check, root, attachToRoot, bindingComponent));
    }

    /**
     * Binds to an existing view inflated from view_item_task_check; the layout id picks the
     * binding class.
     */
    public static ViewItemTaskCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemTaskCheckBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewItemTaskCheckBinding) bind(bindingComponent, view, R.layout.view_item_task_check);
    }
}
