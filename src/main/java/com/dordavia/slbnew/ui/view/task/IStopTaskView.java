/*
 * View callback invoked once a task has been stopped successfully.
 */
package com.dordavia.slbnew.ui.view.task;

import com.dordavia.slbnew.common.IBaseVIew;

public interface IStopTaskView extends IBaseVIew {
    void onStopTaskSuccess();
}
