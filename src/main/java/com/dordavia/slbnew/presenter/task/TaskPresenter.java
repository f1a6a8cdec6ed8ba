/*
 * Queries tasks for a view in two ways: a one-off fetch of a home list, and a paged list. The
 * paged list's filters come partly from arguments and partly from fields set beforehand through
 * the setters. Its page counter, accumulated list and end-of-data flag stay in the presenter, so a
 * refresh resets them and load-more calls build on them. Setter values only affect requests sent
 * after they are called.
 */
package com.dordavia.slbnew.presenter.task;

import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.EmptyParam;
import com.dordavia.slbnew.http.param.TaskListParam;
import com.dordavia.slbnew.ui.view.task.IQueryTaskView;
import com.dordavia.slbnew.util.ListUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter {
    private IQueryTaskView iQueryTaskView;
    private int mPageIndex = 0;
    private List<TaskResult> mTaskList = new ArrayList<>();//总数据集合
    private int mPageSize = 15;
    private int mTaskType;
    /**
     * The state filter defaults to 3 until setTaskState is called, while mTaskType defaults to 0.
     */
    private int mTaskState = 3;
    private boolean mIsLoadAllData;//是否没有更多数据了
    public TaskPresenter(IQueryTaskView iQueryTaskView) {
        this.iQueryTaskView = iQueryTaskView;
    }

    /**
     * Fetches the home list without paging. Only the success callback is handled here, and a list
     * that ListUtil reports as empty is not passed to the view.
     */
    public void queryHomeSuperTask() {
        EmptyParam param = new EmptyParam("CODE0062");
        HttpClient.getInstance().sendPost(param, new ResponseHandler<List<TaskResult>>() {
            @Override
            public void processResponseOkData() {
                List<TaskResult> entity = getEntity(new TypeToken<List<TaskResult>>() {
                });
                if (!ListUtil.isEmpty(entity)) {
                    iQueryTaskView.loadHomeSuperTaskSuccess(entity);
                }
            }
        });
    }

    /**
     * A refresh resets to page 0 and clears the end flag; a load-more is dropped if an earlier
     * page came back empty. Example with page size 15: a refresh returns 15 items, so the index
     * becomes 1; the next load-more sends index 1 and appends the result.
     */
    public void queryTaskList(boolean isLoadMore,  int taskOrderType,TaskListParam.TaskPositionType type) {

        if (!isLoadMore) {
            mPageIndex = 0;
            mIsLoadAllData = false;
        }else {
            if (mIsLoadAllData) return;
        }

        TaskListParam param = new TaskListParam("CODE0008");
        param.pageIndex = mPageIndex;
        param.pageSize = mPageSize;
        // The value is read from type, so a null type throws here before any request is sent.
        param.type = type.value;
        param.taskOrderType = taskOrderType;
        param.taskType = mTaskType;
        param.state = mTaskState;
        HttpClient.getInstance().sendPost(param, new ResponseHandler<List<TaskResult>>() {
            @Override
            public void onStart() {
                iQueryTaskView.showProgress();
                if (isLoadMore){
                    iQueryTaskView.onLoadMoreStart();
                }
            }

            @Override
            public void onComplete() {
                iQueryTaskView.hideProgress();
                iQueryTaskView.onLoadMoreEnd(mIsLoadAllData);
            }

            @Override
            public void onFailure(String errMsg) {
                iQueryTaskView.showToast(errMsg);
            }

            @Override
            public void processResponseOkData() {
                List<TaskResult> entity = getEntity(new TypeToken<List<TaskResult>>() {
                });

                // A null entity skips the view callback entirely, so the view keeps whatever it
                // last received.
                if (entity != null) {
                    if (entity.size() > 0) {
                        mPageIndex++;
                    }else {
                        // No toast is shown here; the end of data reaches the view only through
                        // onLoadMoreEnd.
                        mIsLoadAllData = true;
                    }
                    if (isLoadMore) {//加载更多
                        mTaskList.addAll(entity);
                    } else {//刷新数据
                        mTaskList = entity;
                    }
                    iQueryTaskView.loadTaskListSuccess(mTaskList);
                }
            }
        });
    }


    /**
     * Takes effect from the next queryTaskList call.
     */
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setTaskState(int state) {
        mTaskState = state;
    }

    public void setTaskType(int taskType) {
        mTaskType = taskType;
    }

    /**
     * Overload that passes -1 as the order type.
     */
    public void queryTaskList(boolean isLoadMore, TaskListParam.TaskPositionType type) {
        queryTaskList(isLoadMore,-1,type);
    }
}
