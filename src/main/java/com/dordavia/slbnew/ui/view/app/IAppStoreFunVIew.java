/*
 * View callback that receives the app store feature switches once a presenter has loaded them.
 */
package com.dordavia.slbnew.ui.view.app;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.AppStoreFunResult;

public interface IAppStoreFunVIew extends IBaseVIew {
    void onAppStoreFunSuccess(AppStoreFunResult appStoreFunResult);
}
