/*
 * Resource list view that receives loaded resources and is told when a load-more request starts
 * and when it ends.
 */
package com.dordavia.slbnew.ui.view.other;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.Resource;

import java.util.List;

public interface IResourceListView extends IBaseVIew {
    void onLoadListSuccess(List<Resource> list);

    void onLoadMoreStart();

    void onLoadMoreEnd(boolean isEnd);
}
