/*
 * Drives one payment for a screen. OrderPresenterImpl creates an order, then pay info is requested
 * for the returned order id along with the device id and IP, and that info goes to the shared
 * PayProxy. A pay-state field moves from NotStart to Paying when payment starts and to
 * ClientSuccess on success. onActivityResume uses that field to query the server about a payment
 * still marked Paying. Results from PayProxy and from the status query both end in notifyResultUI,
 * which reports success to the view or shows a failure toast.
 */
package com.dordavia.slbnew.ui.activity.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.bmob.v3.helper.GsonUtil;

import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.http.entity.PayInfoResult;
import com.dordavia.slbnew.http.param.GetOrderSerialNumberParam;
import com.dordavia.slbnew.http.param.OrderParam;
import com.dordavia.slbnew.presenter.order.OrderPresenterImpl;
import com.dordavia.slbnew.presenter.order.QueryPayedOrderStatePresenter;
import com.dordavia.slbnew.ui.view.order.IOrderProxyView;
import com.dordavia.slbnew.ui.view.order.IOrderView;
import com.dordavia.slbnew.ui.view.order.IQueryPayedOrderStateView;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.DeviceUtil;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.pay.OrderEnum;

public class OrderProxy implements IOrderView,IQueryPayedOrderStateView {
    private static final Class<OrderProxy> TAG = OrderProxy.class;
    private Activity mActivity;

    private IOrderProxyView iOrderProxyView;

    /**
     * Stays NotStart until getPayInfoSuccess, is Paying while a payment is out, and becomes
     * ClientSuccess once success is reported; a failure leaves it unchanged.
     */
    private int mPayState = OrderEnum.PayState.NotStart.value;//支付状态

    /**
     * Set only by generateOrderSuccess and used by the state queries; it stays null when payment
     * starts from an existing PayInfoResult.
     */
    private String mOrderId;//订单号

    private OrderPresenterImpl orderPresenterNewImpl;

    private QueryPayedOrderStatePresenter  mQueryPayedOrderStatePresenter;

    /**
     * Confirmation dialog from onActivityResume, kept so it can be dismissed before a new one is
     * shown or when a failure is reported.
     */
    private AlertDialog mAlertDialog;
    public OrderProxy(IOrderProxyView iOrderProxyView, Activity mActivity) {
        this.iOrderProxyView = iOrderProxyView;
        this.mActivity = mActivity;
        orderPresenterNewImpl = new OrderPresenterImpl(this);
        mQueryPayedOrderStatePresenter = new QueryPayedOrderStatePresenter(this);
    }




    /**
     * 通知支付结果
     */
    private void notifyResultUI(boolean isSuccess) {
        if (isSuccess) {
            mPayState = OrderEnum.PayState.ClientSuccess.value;
            iOrderProxyView.onPaySuccess();
        } else {
            ToastUtil.showToast("支付失败，如有疑问请联系客服");
            // A failure only shows a toast and closes the confirmation dialog; the view's
            // onPayFail is not called from here.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

    /**
     * 生成订单
     */
    public void generateOrder(OrderParam param) {
        orderPresenterNewImpl.generateOrder(param);
    }

    @Override
    public void generateOrderSuccess(String orderId) {
        // The order id is kept for later status queries before the pay-info request is sent.
        mOrderId = orderId;
        GetOrderSerialNumberParam params = new GetOrderSerialNumberParam();
        params.orderId=orderId;
        params.device_info= DeviceUtil.getUniqueId(MyApplication.getInstance().getApplicationContext());
        params.ip= DeviceUtil.getIPAddress(MyApplication.getInstance().getApplicationContext());
        orderPresenterNewImpl.getPayInfo(params);
    }

    @Override
    public void getPayInfoSuccess(final PayInfoResult payInfoResult) {
        LogUtil.e(TAG, "gotoPay：" + GsonUtil.toJson(payInfoResult));
        // Marked Paying before the payment app opens, so onActivityResume knows to query the
        // server when the user comes back.
        mPayState = OrderEnum.PayState.Paying.value;

        // The item name is passed as the company argument.
        PayProxy.getInstance().pay(payInfoResult,payInfoResult.name,mActivity, new PayProxy.ResultListener() {
            @Override
            public void onSuccess() {
                notifyResultUI(true);
            }

            @Override
            public void onFail(int code) {
                notifyResultUI(false);
                // On failure the user sees the generic failure toast, followed by one that shows
                // the code.
                ToastUtil.showToast("支付失败:" + code);
            }
        });
    }


    public void onActivityResume() {
        // Acts only while Paying. It queries the status once with the flag false, replaces any
        // open dialog, and offers a button that queries again with the flag true.
        if (mPayState == OrderEnum.PayState.Paying.value) {
            mQueryPayedOrderStatePresenter.queryOrderPayStatus(mOrderId, false);
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog = ChooseAlertDialogUtil.showTipDialog(mActivity,
                    "支付提示", "支付可能会有延迟，如果支付成功后有问题可以刷新或重启APP查看结果", "支付完成", "支付出现问题", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mQueryPayedOrderStatePresenter.queryOrderPayStatus(mOrderId, true);
                        }
                    });

        }
    }

    @Override
    public void onQueryPaySuccess() {
        notifyResultUI(true);
    }

    @Override
    public void onQueryPayFail() {
        notifyResultUI(false);
    }



    @Override
    public void showProgress() {
        DialogUtil.showDialog("支付结果确认中", mActivity);
    }

    @Override
    public void hideProgress() {
        DialogUtil.hideDialog(mActivity);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
