/*
 * View callback that receives the list of home top entries after a successful load.
 */
package com.dordavia.slbnew.ui.view.app;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.HomeInfoEntry;

import java.util.List;

public interface IAppVIew extends IBaseVIew {
    void onLoadHomeTopSuccess(List<HomeInfoEntry> homeInfoEntries);
}
