/*
 * Sends one request that changes a task's state, identified by task id and handle type. It reports
 * the outcome through the view's progress, toast and success methods. No state is kept between
 * calls, so each call stands alone.
 */
package com.dordavia.slbnew.presenter.task;

import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.CheckTaskStateParam;
import com.dordavia.slbnew.ui.view.task.IStopTaskView;

/**
 * 功能说明：任务状态的改变
 */
public class ChangeTaskStatePresenter {
    private IStopTaskView iStopTaskView;

    public ChangeTaskStatePresenter(IStopTaskView iStopTaskView) {
        this.iStopTaskView = iStopTaskView;
    }

    public void changeTaskState( int taskId, int handleType) {
        CheckTaskStateParam param = new CheckTaskStateParam();
        param.taskId = taskId;
        param.handleType = handleType;
        HttpClient.getInstance().sendPost(param, new ResponseHandler() {
            @Override
            public void onStart() {
                iStopTaskView.showProgress();
            }

            @Override
            public void onComplete() {
                iStopTaskView.hideProgress();
            }

            @Override
            public void onFailure(String errMsg) {
                iStopTaskView.showToast(errMsg);
            }

            @Override
            public void processResponseOkData() {
                // On success the view is notified first, then a fixed success toast is shown.
                iStopTaskView.onStopTaskSuccess();
                iStopTaskView.showToast("操作成功");
            }
        });
    }
}
