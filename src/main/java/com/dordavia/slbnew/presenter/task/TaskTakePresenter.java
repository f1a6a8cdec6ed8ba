/*
 * Loads a paged list of taken-task records for a view, using query type and state filters set
 * beforehand through the setters. The page counter, accumulated list and end-of-data flag persist
 * in the presenter, so a refresh resets paging and load-more calls extend the list. Each request's
 * handler drives the view's progress, load-more and toast methods and passes back the whole list.
 */
package com.dordavia.slbnew.presenter.task;

import com.dordavia.slbnew.bean.TaskTakenResult;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.TaskTakenListParam;
import com.dordavia.slbnew.ui.view.task.ITaskTakeView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TaskTakePresenter {

    /**
     * This filter and mState both default to 0 until their setters are called.
     */
    private int mQueryType;
    private int mPageIndex = 0;
    private List<TaskTakenResult> mReceiveRecordList = new ArrayList<>();//总数据集合
    private int mPageSize = 15;
    private int mState;
    private ITaskTakeView iTaskTakeView;
    private boolean mIsLoadAllData;//是否没有更多数据了

    public TaskTakePresenter(ITaskTakeView iTaskTakeView) {
        this.iTaskTakeView = iTaskTakeView;
    }

    /**
     * A refresh restarts at page 0, and a load-more is ignored after an empty page. Example: page
     * 0 returns 15 records, so the index goes to 1; a load-more at index 1 that returns nothing
     * sets the end flag.
     */
    public void queryTaskList(boolean isLoadMore) {
        if (!isLoadMore) {
            mPageIndex = 0;
            mIsLoadAllData = false;
        }else {
            if (mIsLoadAllData) return;
        }
        TaskTakenListParam param = new TaskTakenListParam();
        param.pageIndex = mPageIndex;
        param.pageSize = mPageSize;
        param.queryType = mQueryType;
        param.state = mState;
        HttpClient.getInstance().sendPost(param, new ResponseHandler<List<TaskTakenResult>>() {
            @Override
            public void onStart() {
                iTaskTakeView.showProgress();
                if (isLoadMore){
                    iTaskTakeView.onLoadMoreStart();
                }
            }

            @Override
            public void onComplete() {
                iTaskTakeView.hideProgress();
                iTaskTakeView.onLoadMoreEnd(mIsLoadAllData);
            }

            @Override
            public void onFailure(String errMsg) {
                iTaskTakeView.showToast(errMsg);
            }

            @Override
            public void processResponseOkData() {
                List<TaskTakenResult> entity = getEntity(new TypeToken<List<TaskTakenResult>>() {
                });
                if (entity != null) {
                    if (entity.size() > 0) {
                        mPageIndex++;
                    }else {
                        mIsLoadAllData = true;
                    }
                    if (isLoadMore) {//加载更多
                        mReceiveRecordList.addAll(entity);
                        // Only a load-more shows a toast, and its text depends on whether the page
                        // had items; a refresh shows none.
                        if (entity.size() > 0) {
                            iTaskTakeView.showToast("加载成功");
                        }else {
                            iTaskTakeView.showToast("没有更多数据了");
                        }
                    } else {//刷新数据
                        // Replaces the list reference rather than refilling the old list.
                        mReceiveRecordList = entity;
                    }
                    iTaskTakeView.loadListSuccess(mReceiveRecordList);
                }
            }
        });
    }

    public void setQueryType(int type) {
        mQueryType = type;
    }

    public void setState(int state) {
        mState = state;
    }
}
