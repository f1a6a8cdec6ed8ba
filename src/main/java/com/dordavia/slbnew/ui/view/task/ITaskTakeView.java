/*
 * Taken-task list view that receives loaded results and is told when load-more starts and ends.
 */
package com.dordavia.slbnew.ui.view.task;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.TaskTakenResult;

import java.util.List;

public interface ITaskTakeView extends IBaseVIew {
    void loadListSuccess(List<TaskTakenResult> list);

    void onLoadMoreStart();

    void onLoadMoreEnd(boolean isEnd);
}
