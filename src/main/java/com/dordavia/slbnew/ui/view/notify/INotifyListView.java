/*
 * Notification list view that receives a loaded list of notifications and is told when a load-more
 * request starts and ends.
 */
package com.dordavia.slbnew.ui.view.notify;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.Notify;

import java.util.List;

public interface INotifyListView extends IBaseVIew {
    void onLoadNotifyListSuccess(List<Notify> list);

    void onLoadMoreStart();

    void onLoadMoreEnd(boolean isEnd);
}
