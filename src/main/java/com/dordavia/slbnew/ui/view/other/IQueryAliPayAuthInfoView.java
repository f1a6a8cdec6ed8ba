/*
 * View callback for the Alipay authorization info query, giving either the result or an error
 * message.
 */
package com.dordavia.slbnew.ui.view.other;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.bean.ThirdAuthResult;

public interface IQueryAliPayAuthInfoView extends IBaseVIew {
    void onQueryAliPayAuthInfoSuccess(ThirdAuthResult thirdAuthResult);

    void onQueryAliPayAuthInfoFail(String error);
}
