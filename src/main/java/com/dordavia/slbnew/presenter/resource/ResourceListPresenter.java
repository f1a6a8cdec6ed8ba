/*
 * Loads a paged list of resources for a view and hands back the whole accumulated list each time.
 * A call either restarts from the first page or appends the next page. The page counter, the
 * accumulated list and the end-of-data flag live in the presenter and persist across calls, so
 * load-more calls build on what the last refresh set up. Each call posts a request whose handler
 * drives the view's progress, load-more, toast and list methods.
 */
package com.dordavia.slbnew.presenter.resource;

import com.dordavia.slbnew.bean.Resource;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.QueryResourceListParam;
import com.dordavia.slbnew.ui.view.other.IResourceListView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ResourceListPresenter {
    private IResourceListView iResourceListView;
    /**
     * Index of the next page to request; it advances only when a page comes back non-empty.
     */
    private int mPageIndex = 0;
    private List<Resource> mResourceList = new ArrayList<>();//数据总集合
    /**
     * Once set, load-more calls are ignored until a refresh resets it.
     */
    private boolean mIsLoadAllData = false;//是否加载完了所有数据

    public ResourceListPresenter(IResourceListView iResourceListView) {
        this.iResourceListView = iResourceListView;
    }

    /**
     * When isLoadMore is false, paging restarts at page 0; when true, page mPageIndex is requested
     * and appended. Example: a refresh gets 15 items, so the index becomes 1. A load-more then
     * sends index 1, gets 0 items and sets the flag, and the next load-more returns at once.
     */
    public void queryResourceList(boolean isLoadMore, int category, int orderType) {
        if (!isLoadMore) {
            mPageIndex = 0;
            mIsLoadAllData = false;
        }else {
            if (mIsLoadAllData) return;
        }

        QueryResourceListParam param = new QueryResourceListParam();
        param.pageIndex = mPageIndex;
        param.pageSize = 15;
        param.category = category;
        param.orderType = orderType;
        new HttpClient().sendPost(param, new ResponseHandler<List<Resource>>() {
            @Override
            public void onStart() {
                iResourceListView.showProgress();
                if (isLoadMore){
                    iResourceListView.onLoadMoreStart();
                }
            }

            @Override
            public void onComplete() {
                iResourceListView.hideProgress();
                iResourceListView.onLoadMoreEnd(mIsLoadAllData);
            }

            @Override
            public void onFailure(String errMsg) {
                iResourceListView.showToast(errMsg);
            }

            @Override
            public void processResponseOkData() {
                List<Resource> entity = getEntity(new TypeToken<List<Resource>>() {
                });
                // A null entity leaves all state untouched, yet the view still receives the
                // current list below.
                if (entity != null) {
                    if (entity.size() > 0) {
                        mPageIndex++;
                    }else {
                        iResourceListView.showToast("没有更多数据了");
                        mIsLoadAllData = true;
                    }
                    if (isLoadMore) {//加载更多
                        mResourceList.addAll(entity);
                    } else {//刷新数据
                        // A refresh replaces the list reference with the response list instead of
                        // clearing and refilling the old one.
                        mResourceList = entity;
                    }
                }

                iResourceListView.onLoadListSuccess(mResourceList);
            }
        });
    }


}
