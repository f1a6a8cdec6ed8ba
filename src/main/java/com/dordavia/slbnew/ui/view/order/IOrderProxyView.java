/*
 * View callback told only whether a payment succeeded or failed.
 */
package com.dordavia.slbnew.ui.view.order;

import com.dordavia.slbnew.common.IBaseVIew;

public interface IOrderProxyView extends IBaseVIew {
    void onPaySuccess();

    void onPayFail();
}
