/*
 * Asks the backend to create an order and then to fetch its payment info, reporting each step to
 * an IOrderView. Both calls go through the shared HttpClient singleton with a ResponseHandler that
 * shows progress when the request starts and hides it when it completes. The handler then parses
 * the body into a typed result and either hands it to the view or shows an error toast.
 */
package com.dordavia.slbnew.presenter.order;

import android.text.TextUtils;

import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.bean.OrderResult;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.entity.PayInfoResult;
import com.dordavia.slbnew.http.param.GetOrderSerialNumberParam;
import com.dordavia.slbnew.http.param.OrderParam;
import com.dordavia.slbnew.ui.view.order.IOrderView;
import com.dordavia.slbnew.util.DeviceUtil;

import com.google.gson.reflect.TypeToken;

public class OrderPresenterImpl {

    /**
     * View that receives progress, toast and result callbacks; it is set once in the constructor
     * and used by every handler below.
     */
    private IOrderView iOrderView;

    public OrderPresenterImpl(IOrderView iOrderView) {
        this.iOrderView = iOrderView;
    }

    /**
     * Writes device_info and ip into the caller's param object in place before posting, so any
     * values the caller set in those fields are overwritten.
     */
    public void generateOrder(OrderParam orderParam) {
        orderParam.device_info = DeviceUtil.getUniqueId(MyApplication.getInstance().getApplicationContext());
        orderParam.ip = DeviceUtil.getIPAddress(MyApplication.getInstance().getApplicationContext());
        HttpClient.getInstance().sendPost(orderParam, new ResponseHandler<OrderResult>() {
            @Override
            public void onStart() {
                super.onStart();
                iOrderView.showProgress();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                iOrderView.hideProgress();
            }

            @Override
            public void processResponseOkData() {
                OrderResult orderResult = getEntity(new TypeToken<OrderResult>() {
                });
                // A result with a null or empty orderId counts as a failure, the same as a body
                // that could not be parsed.
                if (orderResult != null && !TextUtils.isEmpty(orderResult.orderId)) {
                    iOrderView.generateOrderSuccess(orderResult.orderId);
                } else {
                    iOrderView.showToast("获取订单号异常");
                }
            }
        });
    }

    public void getPayInfo(GetOrderSerialNumberParam param) {
        HttpClient.getInstance().sendPost(param, new ResponseHandler<PayInfoResult>() {
            @Override
            public void onStart() {
                super.onStart();
                iOrderView.showProgress();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                iOrderView.hideProgress();
            }

            @Override
            public void processResponseOkData() {
                PayInfoResult payInfoResult = getEntity(new TypeToken<PayInfoResult>() {
                });
                // Unlike order creation, only a null entity is rejected here; its fields are
                // passed to the view unchecked.
                if (payInfoResult != null) {
                    iOrderView.getPayInfoSuccess(payInfoResult);
                } else {
                    iOrderView.showToast("获取支付信息异常");
                }
            }
        });
    }
}
