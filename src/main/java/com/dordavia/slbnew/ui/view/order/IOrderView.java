/*
 * Order view that receives a generated order's id and, through a separate call, the payment
 * information result.
 */
package com.dordavia.slbnew.ui.view.order;

import com.dordavia.slbnew.common.IBaseVIew;
import com.dordavia.slbnew.http.entity.PayInfoResult;

public interface IOrderView extends IBaseVIew {
    void generateOrderSuccess(String orderId);

    void getPayInfoSuccess(PayInfoResult payInfoResult);
}
