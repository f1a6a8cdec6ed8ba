/*
 * Base fragment that inflates its data-bound layout once and reuses the same root view whenever
 * the view is recreated, running initView and initData only on that first inflation. It also turns
 * resume, pause and user-visible-hint changes into onVisibleToUser, onFirstVisibleToUser and
 * onInVisibleToUser hooks for subclasses.
 */
package com.dordavia.slbnew.common;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment{

	private boolean mIsViewInflated = false;
	private boolean mIsFirstToUser = true;
	protected Class<? extends BaseFragment> TAG = getClass();
	protected View inflate;
	Unbinder unbinder;
	protected ViewDataBinding dataBinding;

	protected abstract int attachLayoutRes();

	protected abstract void initView();

	protected abstract void initData();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view;
		// The cached root may still be attached to the previous container; detaching it first
		// avoids an IllegalStateException when the framework adds it again.
		if (inflate != null) {
			ViewGroup parent = (ViewGroup) inflate.getParent();
			if (parent != null) {
				parent.removeView(inflate);
			}
			view = inflate;
		} else {
			dataBinding = DataBindingUtil.inflate(inflater, attachLayoutRes(), container, false);
			view = dataBinding.getRoot();
			inflate = view;

			mIsViewInflated = true;
			// The view has been inflated, so record it
			initView();
			initData();
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		onInVisibleToUser();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint()) {
			onVisibleToUser();
			// onResume and setUserVisibleHint share mIsFirstToUser, so onFirstVisibleToUser fires
			// once, from whichever reports visibility first.
			if (mIsFirstToUser) {
				onFirstVisibleToUser();
				mIsFirstToUser = false;
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Hints that arrive before onCreateView has inflated the view are not reported here;
		// onResume covers that case.
		if (isVisibleToUser && mIsViewInflated) {
			onVisibleToUser();
			if (mIsFirstToUser) {
				onFirstVisibleToUser();
				mIsFirstToUser = false;
			}
		}
	}

	protected void onFirstVisibleToUser() {
	}

	protected void onVisibleToUser() {
	}

	protected void onInVisibleToUser() {
	}
	
}
