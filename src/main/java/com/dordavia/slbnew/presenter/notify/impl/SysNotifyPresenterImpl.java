/*
 * Pages through system notifications for a list view and marks unread ones as read.
 * queryNotifyList keeps a page index, an all-loaded flag and the accumulated list across calls. A
 * refresh resets the paging, and an append fetches the next page until a page comes back empty.
 * makeNotifyStateRead works on the same accumulated list, so it covers only notifications already
 * loaded.
 */
package com.dordavia.slbnew.presenter.notify.impl;

import com.dordavia.slbnew.bean.Notify;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.MakeReadParam;
import com.dordavia.slbnew.http.param.QueryNotifyListParam;
import com.dordavia.slbnew.presenter.notify.ISysNotifyPresenter;
import com.dordavia.slbnew.ui.view.notify.INotifyListView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SysNotifyPresenterImpl implements ISysNotifyPresenter {
    private INotifyListView iNotifyListView;
    /**
     * Index of the next page to request; it advances only after a non-empty page arrives.
     */
    private int mPageIndex = 0;
    private List<Notify> mNotifyList = new ArrayList<>();
    private boolean mIsLoadAllData = false;

    public SysNotifyPresenterImpl(INotifyListView iNotifyListView) {
        this.iNotifyListView = iNotifyListView;
    }

    @Override
    public void makeNotifyStateRead() {
        // Ids of entries with state 0 are gathered; when none qualify, no request is sent.
        if (mNotifyList != null && mNotifyList.size() > 0) {
            List<Integer> integers = new ArrayList<>();
            for (Notify notify : mNotifyList) {
                if (notify.getState() == 0) {
                    integers.add(notify.getId());
                }
            }
            if (integers.size() > 0) {
                MakeReadParam param = new MakeReadParam("CODE0098");
                param.idList = integers;
                HttpClient httpClient = new HttpClient();
                // The request is sent without a response handler, so the entries in mNotifyList
                // keep their old state values.
                httpClient.sendPost(param, null);
            }
        }
    }

    @Override
    public void queryNotifyList(final boolean isAppend, int type) {
        // A refresh (isAppend false) restarts at page 0 and clears the all-loaded flag, while an
        // append after the last page returns without sending a request.
        if (!isAppend) {
            mPageIndex = 0;
            mIsLoadAllData = false;
        } else {
            if (mIsLoadAllData) {
                return;
            }
        }

        QueryNotifyListParam param = new QueryNotifyListParam();
        param.pageIndex = mPageIndex;
        param.pageSize = 15;
        param.type = type;
        HttpClient httpClient = new HttpClient();
        httpClient.sendPost(param, new ResponseHandler<List<Notify>>() {
            @Override
            public void onFailure(String message) {
                iNotifyListView.showToast(message);
            }

            @Override
            public void processResponseOkData() {
                List<Notify> entity = getEntity(new TypeToken<List<Notify>>() {
                });

                // A null entity leaves the list and the paging unchanged, and the view is still
                // given the old list.
                if (entity != null) {
                    if (entity.size() > 0) {
                        // Example: after two non-empty pages mPageIndex is 2. A third call that
                        // returns an empty list leaves it at 2 and sets mIsLoadAllData, so further
                        // appends stop.
                        mPageIndex++;
                    } else {
                        mIsLoadAllData = true;
                    }
                    if (isAppend) {
                        mNotifyList.addAll(entity);
                    } else {
                        // A refresh swaps in the parsed list object rather than clearing and
                        // refilling the old one.
                        mNotifyList = entity;
                    }
                }
                iNotifyListView.onLoadNotifyListSuccess(mNotifyList);
            }

            @Override
            public void onComplete() {
                iNotifyListView.hideProgress();
                // Tells the view whether paging has reached the end, after either success or
                // failure.
                iNotifyListView.onLoadMoreEnd(mIsLoadAllData);
            }

            @Override
            public void onStart() {
                iNotifyListView.showProgress();
                // The load-more indicator starts only for appends; a refresh shows just the
                // progress view.
                if (isAppend) {
                    iNotifyListView.onLoadMoreStart();
                }
            }
        });
    }
}
