/*
 * Checkout screen that confirms a payment and hands it to an OrderProxy. Intent extras supply an
 * OrderParam for a new order, a PayInfoResult that already carries a serial number, or both. A
 * PayInfoResult locks the payment-way buttons to its stored choice and, in payClick, skips order
 * creation. Tapping pay creates the proxy lazily and then either creates the order first or pays
 * straight away. onResume lets the proxy check a pending payment after the user returns from the
 * payment app, and a success callback returns RESULT_OK with the original intent.
 */
package com.dordavia.slbnew.ui.activity.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.http.entity.PayInfoResult;
import com.dordavia.slbnew.http.param.OrderParam;
import com.dordavia.slbnew.ui.view.order.IOrderProxyView;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.MoneyUtils;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.pay.OrderEnum;

public class CheckoutActivity extends BaseActivity  implements IOrderProxyView{


    /**
     * Extra key for a serializable OrderParam that describes an order to create before paying.
     */
    public final static String KEY_ORDER_PARAM = "KEY_ORDER_PARAM";//订单支付

    /**
     * Extra key for a serializable PayInfoResult; when it is present, payClick pays with it
     * directly and creates no order.
     */
    public final static String KEY_SERIALNUMBER_RESULT = "KEY_SERIALNUMBER_RESULT";


    /**
     * Created on the first pay tap and then reused, so its pay state carries across later taps and
     * resumes.
     */
    private OrderProxy mOrderPayProxy;

    private OrderParam mOrderParam;

    private PayInfoResult mPayInfoResult;//已有流水号的支付信息，直接支付
    @BindView(R.id.rg_payway)
    RadioGroup rg_payway;

    @BindView(R.id.rb_way_weixin)
    RadioButton rb_way_weixin;

    @BindView(R.id.rb_way_ali)
    RadioButton rb_way_ali;

    @BindView(R.id.tv_checkout_name)
    TextView tv_checkout_name;

    @BindView(R.id.tv_checkout_money)
    TextView tv_checkout_money;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_checkout;
    }

    @Override
    protected void initView() {
        setCenterText("支付确认");

        setLeftImage(R.drawable.back_normal);

        getIv_base_leftimage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The buttons are handled by hand: clearing the group and unchecking the other button
        // leaves only the tapped one selected. The chosen way is written into mOrderParam, which
        // initData loads.
        rb_way_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rg_payway.clearCheck();
                rb_way_weixin.setChecked(false);
                mOrderParam.payWay = OrderEnum.PayWayType.AliPay.getValue();
            }
        });

        rb_way_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rg_payway.clearCheck();
                rb_way_ali.setChecked(false);
                mOrderParam.payWay = OrderEnum.PayWayType.WeiXin.getValue();
            }
        });
    }

    @Override
    protected void initData() {

            // getExtras is dereferenced directly, so the starting intent must carry a bundle. A
            // new order defaults to Alipay until a button is tapped.
            mOrderParam = (OrderParam) getIntent().getExtras().getSerializable(KEY_ORDER_PARAM);
        if (mOrderParam != null) {
            mOrderParam.payWay = OrderEnum.PayWayType.AliPay.getValue();
            tv_checkout_name.setText(mOrderParam.name);
            tv_checkout_money.setText(MoneyUtils.formatMoney(mOrderParam.money.floatValue()));
        }
        // A PayInfoResult overwrites the name and money shown and fixes the buttons to its payWay.
        // WeChat is checked only when payWay equals the WeiXin value, otherwise Alipay is checked,
        // and both buttons are disabled.
        mPayInfoResult = (PayInfoResult) getIntent().getExtras().getSerializable(KEY_SERIALNUMBER_RESULT);
        if (mPayInfoResult != null) {
            tv_checkout_name.setText(mPayInfoResult.name);
            tv_checkout_money.setText(MoneyUtils.formatMoney(mPayInfoResult.money));
            rb_way_weixin.setChecked(mPayInfoResult.payWay == OrderEnum.PayWayType.WeiXin.getValue());
            rb_way_ali.setChecked(!rb_way_weixin.isChecked());
            rb_way_ali.setEnabled(false);
            rb_way_weixin.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; the screen finishes only through the dialog's listener.
        ChooseAlertDialogUtil.showTipDialog(this, "提示",
                "确定要退出支付吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    public void onPaySuccess() {

        LogUtil.e(TAG, "===============onPaySuccess===============");

        // setResult and finish are posted to the UI thread, so they run there whichever thread
        // reports success; the caller gets back the same intent it sent.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });

    }

    @Override
    public void onPayFail() {
        LogUtil.e(TAG, "===============onPayFail===============");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the user comes back from an external payment app, the proxy queries the order
        // state if a payment is in progress.
        if (mOrderPayProxy != null) {
            mOrderPayProxy.onActivityResume();
        }
    }

    /**
     * Creates the proxy on first use. An existing PayInfoResult skips order creation and the
     * pay-info lookup and goes straight to payment; otherwise the order is generated from
     * mOrderParam.
     */
    public void payClick(View view) {
        if (mOrderPayProxy == null) {
            mOrderPayProxy = new OrderProxy(this, this);
        }
        if (mPayInfoResult != null) {
            mOrderPayProxy.getPayInfoSuccess(mPayInfoResult);
            return;
        }
        mOrderPayProxy.generateOrder(mOrderParam);

    }



    @Override
    public void showProgress() {
        DialogUtil.showDialog("数据查询中", CheckoutActivity.this);
    }

    @Override
    public void hideProgress() {
        DialogUtil.hideDialog(CheckoutActivity.this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }




}
