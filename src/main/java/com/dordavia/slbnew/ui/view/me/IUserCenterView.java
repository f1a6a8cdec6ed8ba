/*
 * View callback through which a presenter delivers the loaded user center information.
 */
package com.dordavia.slbnew.ui.view.me;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.http.entity.UserCenterInfo;

public interface IUserCenterView extends IBaseVIew {
    void onLoadUserInfo(UserCenterInfo userCenterInfo);
}
