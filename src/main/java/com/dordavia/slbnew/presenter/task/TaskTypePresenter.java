/*
 * Fetches the list of task types and puts a synthetic "全部" entry with type 0 in front before
 * passing the list to the view. Only the success callback is handled here, and no state is kept
 * between calls.
 */
package com.dordavia.slbnew.presenter.task;

import com.dordavia.slbnew.bean.TaskType;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.EmptyParam;
import com.dordavia.slbnew.ui.view.task.ITaskPlayTypeView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TaskTypePresenter {
    private ITaskPlayTypeView iTaskPlayTypeView;

    public TaskTypePresenter(ITaskPlayTypeView iTaskPlayTypeView) {
        this.iTaskPlayTypeView = iTaskPlayTypeView;
    }


    public void queryTaskType(){
        EmptyParam param = new EmptyParam("CODE0003");
        HttpClient.getInstance().sendPost(param, new ResponseHandler<List<TaskType>>() {
            @Override
            public void processResponseOkData() {
                List<TaskType> entity = getEntity(new TypeToken<List<TaskType>>() {
                });
                // Inserted at index 0 so it comes before every type returned in the response.
                TaskType taskType = new TaskType();//全部
                taskType.setLabel("全部");
                taskType.setType(0);
                entity.add(0, taskType);
                iTaskPlayTypeView.onLoadPlayTypeSuccess(entity);
            }
        });
    }
}
