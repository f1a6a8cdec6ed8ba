/*
 * Abstract data-binding type for the fragment_me layout, holding final references to sixteen views
 * and two bindable variables, title and an event listener. The variable setters are abstract and
 * the getters return the protected fields. The inflate and bind factories follow the same pattern:
 * overloads without a component pass DataBindingUtil.getDefaultComponent() and end in the
 * deprecated versions, which use R.layout.fragment_me.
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
import com.dordavia.slbnew.ui.fragment.home.MeFragment;
import com.dordavia.slbnew.view.CircleImageView;
import com.dordavia.slbnew.view.LineSuperTextView;
import com.dordavia.slbnew.view.MultiLineGridView;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvMeIcon;

  @NonNull
  public final MultiLineGridView gvMeIcon;

  @NonNull
  public final LinearLayout llMeEntry;

  @NonNull
  public final LinearLayout llMeLabel;

  @NonNull
  public final LineSuperTextView ltvMeAboutus;

  @NonNull
  public final LineSuperTextView ltvMeInvite;

  @NonNull
  public final LineSuperTextView ltvMeNotify;

  @NonNull
  public final LineSuperTextView ltvMeRuntaskcount;

  @NonNull
  public final LineSuperTextView ltvMeSkill;

  @NonNull
  public final LineSuperTextView ltvMeSuggest;

  @NonNull
  public final LineSuperTextView ltvMeWaitcheckcount;

  @NonNull
  public final LineSuperTextView ltvMeWaitsubmitcount;

  @NonNull
  public final LineSuperTextView ltvMeWallet;

  @NonNull
  public final TextView tvMeCount;

  @NonNull
  public final TextView tvMeId;

  @NonNull
  public final TextView tvMeNickname;

  @Bindable
  protected String mTitle;

  /**
   * Stored by the subclass setter and returned by getEventlistener; it is null until a listener is
   * set.
   */
  @Bindable
  protected MeFragment.EventListener mEventlistener;

  /**
   * Arguments are matched by position. Many share the LineSuperTextView type, so swapping two of
   * them would still compile but would wire the wrong view to the wrong field.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvMeIcon, MultiLineGridView gvMeIcon, LinearLayout llMeEntry,
      LinearLayout llMeLabel, LineSuperTextView ltvMeAboutus, LineSuperTextView ltvMeInvite,
      LineSuperTextView ltvMeNotify, LineSuperTextView ltvMeRuntaskcount,
      LineSuperTextView ltvMeSkill, LineSuperTextView ltvMeSuggest,
      LineSuperTextView ltvMeWaitcheckcount, LineSuperTextView ltvMeWaitsubmitcount,
      LineSuperTextView ltvMeWallet, TextView tvMeCount, TextView tvMeId, TextView tvMeNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMeIcon = cvMeIcon;
    this.gvMeIcon = gvMeIcon;
    this.llMeEntry = llMeEntry;
    this.llMeLabel = llMeLabel;
    this.ltvMeAboutus = ltvMeAboutus;
    this.ltvMeInvite = ltvMeInvite;
    this.ltvMeNotify = ltvMeNotify;
    this.ltvMeRuntaskcount = ltvMeRuntaskcount;
    this.ltvMeSkill = ltvMeSkill;
    this.ltvMeSuggest = ltvMeSuggest;
    this.ltvMeWaitcheckcount = ltvMeWaitcheckcount;
    this.ltvMeWaitsubmitcount = ltvMeWaitsubmitcount;
    this.ltvMeWallet = ltvMeWallet;
    this.tvMeCount = tvMeCount;
    this.tvMeId = tvMeId;
    this.tvMeNickname = tvMeNickname;
  }

  /**
   * Abstract; the implementing class decides whether a new title triggers a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * A null listener is allowed by the annotation, and the getter then returns null.
   */
  public abstract void setEventlistener(@Nullable MeFragment.EventListener eventlistener);

  @Nullable
  public MeFragment.EventListener getEventlistener() {
    return mEventlistener;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component; the result is created without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_me and returns the binding for it; a non-null
    // root with attachToRoot false only supplies layout parameters.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the other deprecated inflate, with null root and false, so the view is detached.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from fragment_me.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for this layout id.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
