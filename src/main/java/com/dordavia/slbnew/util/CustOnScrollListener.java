/*
 * ListView scroll listener that pauses Glide image requests during a fling and resumes them for
 * every other scroll state; onScroll does nothing.
 */
package com.dordavia.slbnew.util;

import android.widget.AbsListView;
import android.widget.ListView;

import com.bumptech.glide.Glide;

/**
 * 列表快速滑动时暂停加载图片，停下后恢复
 */
public class CustOnScrollListener implements AbsListView.OnScrollListener {

    private ListView mListView;

    public CustOnScrollListener(ListView listView) {
        mListView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle and touch scrolling both resume, so loading restarts once the finger is on the list
        // or it stops. The requests paused are those of the list's context.
        if (scrollState == SCROLL_STATE_FLING) {
            Glide.with(mListView.getContext()).pauseRequests();
        } else {
            Glide.with(mListView.getContext()).resumeRequests();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
