/*
 * Task list view with separate callbacks for an ordinary task list and the home page super task
 * list, plus notices when load-more starts and ends.
 */
package com.dordavia.slbnew.ui.view.task;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.TaskResult;

import java.util.List;

public interface IQueryTaskView extends IBaseVIew {
    void loadTaskListSuccess(List<TaskResult> list);

    void loadHomeSuperTaskSuccess(List<TaskResult> list);

    void onLoadMoreStart();

    void onLoadMoreEnd(boolean isEnd);
}
