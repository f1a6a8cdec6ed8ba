/*
 * View callback for third-party authorization, giving either the open id result or a failure
 * message.
 */
package com.dordavia.slbnew.ui.view.other;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.ThirdAuthResult;

public interface IThirdPlatformAuthorizeView extends IBaseVIew {
    void onGetOpenIdSuccess(ThirdAuthResult thirdAuthResult);

    void onGetOpenIdFail(String msg);
}
