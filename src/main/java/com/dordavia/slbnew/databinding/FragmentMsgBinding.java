/*
 * Declares the binding for the fragment_msg layout. It holds the TabLayout and ViewPager taken
 * from the inflated views plus a bindable title, and leaves setTitle to a subclass. Every inflate
 * and bind overload ends in inflateInternal or ViewDataBinding.bind with R.layout.fragment_msg.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dordavia.slbnew.databinding;

import android.databinding.Bindable;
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

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayoutMsg;

  @NonNull
  public final ViewPager vpContentFragment;

  /**
   * getTitle reads this field; only the subclass's setTitle writes it.
   */
  @Bindable
  protected String mTitle;

  /**
   * The views arrive already resolved and are stored once. _localFieldCount is the number of
   * observed fields that the base class tracks.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayoutMsg, ViewPager vpContentFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutMsg = tabLayoutMsg;
    this.vpContentFragment = vpContentFragment;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (FragmentMsgBinding)inflateInternal(inflater, R.layout.fragment_msg, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMsgBinding)inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, bindingComponent);
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from the fragment_msg layout.
    return (FragmentMsgBinding)bind(bindingComponent, view, R.layout.fragment_msg);
  }
}
