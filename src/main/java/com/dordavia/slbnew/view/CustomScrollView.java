/*
 * ScrollView that tells one listener when it reaches the bottom while scrolling down, and when it
 * reaches the top.
 */
package com.dordavia.slbnew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动到顶部和底部的ScrollView
 */
public class CustomScrollView extends ScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener or no child there is nothing to measure or notify.
        if (mOnScrollChangeListener == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        // Example: child bottom 2000, view height 800, no padding; at t 1200 the sum reaches 2000.
        // The t > oldt check stops upward scrolls at the bottom from firing. The end callback
        // repeats on each further downward change while the condition holds. The top branch runs
        // only when this fails, and fires on every change with t at 0.
        if (t + getHeight() >= child.getBottom() + getPaddingBottom() && t > oldt) {
            //滚动到底部
            mOnScrollChangeListener.onScrollToEnd();
        } else if (t == 0) {
            //滚动到顶部
            mOnScrollChangeListener.onScrollToStart();
        }
    }

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }
}
