/*
 * Abstract data-binding type for the fragment_home_resource layout, holding final references to
 * four views and two bindable variables, title and obj. Their getters are concrete, but the
 * setters are left to a subclass, which decides what a change does. Each static factory ends in
 * one of the two deprecated methods: the inflate pair calls inflateInternal with the layout id,
 * and the bind pair wraps a view that already exists.
 */
package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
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
import com.dordavia.slbnew.bean.DatabindTestBean;
import com.dordavia.slbnew.view.CustomScrollView;
import com.dordavia.slbnew.view.MultiLineListView;

public abstract class FragmentHomeResourceBinding extends ViewDataBinding {
  @NonNull
  public final MultiLineListView lvMsgList;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  @NonNull
  public final CustomScrollView svSkillAll;

  @NonNull
  public final TextView tvMsgLoading;

  @Bindable
  protected String mTitle;

  @Bindable
  protected DatabindTestBean mObj;

  /**
   * Views arrive already resolved by the subclass; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected FragmentHomeResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLineListView lvMsgList, SwipeRefreshLayout srRefresh,
      CustomScrollView svSkillAll, TextView tvMsgLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvMsgList = lvMsgList;
    this.srRefresh = srRefresh;
    this.svSkillAll = svSkillAll;
    this.tvMsgLoading = tvMsgLoading;
  }

  /**
   * Abstract, so whether storing a title schedules a rebind depends on the implementing class.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setObj(@Nullable DatabindTestBean obj);

  @Nullable
  public DatabindTestBean getObj() {
    return mObj;
  }

  @NonNull
  public static FragmentHomeResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers that have none still reach the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters,
    // following LayoutInflater's usual rules.
    return ViewDataBinding.<FragmentHomeResourceBinding>inflateInternal(inflater, R.layout.fragment_home_resource, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root and false returns a view that is not attached to any parent.
    return ViewDataBinding.<FragmentHomeResourceBinding>inflateInternal(inflater, R.layout.fragment_home_resource, null, false, component);
  }

  /**
   * The view should come from fragment_home_resource, since the base bind looks it up by that
   * layout id.
   */
  public static FragmentHomeResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this type.
    return (FragmentHomeResourceBinding)bind(component, view, R.layout.fragment_home_resource);
  }
}
