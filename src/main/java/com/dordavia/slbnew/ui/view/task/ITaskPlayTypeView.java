/*
 * View callback that receives the loaded list of task play types.
 */
package com.dordavia.slbnew.ui.view.task;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.TaskType;

import java.util.List;

public interface ITaskPlayTypeView extends IBaseVIew {
    void onLoadPlayTypeSuccess(List<TaskType> list);
}
