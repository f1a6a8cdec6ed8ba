/*
 * Tests of CheckoutActivity, started the way an H5 page's JS bridge call starts it. openFromPage
 * logs in, loads an H5Activity, sends it a jsbridge call and builds the checkout from the intent
 * the page starts. It stores page and checkoutIntent, which pageToldPaid needs later, so
 * openFromPage must run first in each test. Outcomes are checked in the stub store's orders, in
 * HttpClient log lines (CODE0010 for pay info, CODE0013 for pay-state asks), in PayProxy's "req:"
 * lines for WeChat, and in toasts and dialogs. weChatAnswers plays WeChat's answer through the SDK
 * into WXPayEntryActivity.
 */
package com.dordavia.slbnew.ui.activity.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.bean.Apk;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.wxapi.WXPayEntryActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout and payment, opened from an H5 page's JS handler as the program does. */
public class CheckoutActivityTest extends AppTestBase {
    /**
     * The order the page passes to gotoCheckout; the screen shows its name and its money formatted
     * as "¥9.90".
     */
    private static final String ORDER = "{\"name\":\"会员月卡\",\"money\":9.9,\"goodsId\":\"g1\",\"type\":0,\"count\":1}";

    private H5Activity page;
    private Intent checkoutIntent;

    /** The page calls its handler; H5BaseActivity starts CheckoutActivity for a result with the extras it builds. */
    private ActivityController<CheckoutActivity> openFromPage(String handler, String data) throws Exception {
        loginAs(PHONE, PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra(H5BaseActivity.H5URL, backend.getBaseUrl() + "h5/pay.html");
        page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        BridgeWebView web = page.bridgeWebView;
        // The URL a page's bridge sends for a handler call; callbackId pay1 is what pageToldPaid
        // later looks for as the responseId.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://call/" + handler
                + "?data=" + URLEncoder.encode(data, "UTF-8") + "&callbackId=pay1");
        // The started intent is also kept, because receiveResult needs the original request intent
        // to route the result back to the page.
        checkoutIntent = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(CheckoutActivity.class, checkoutIntent).setup();
    }

    /** Hands the checkout's result back to the page; true when the page was answered "1". */
    private boolean pageToldPaid(CheckoutActivity checkout) {
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        shadowOf(page).receiveResult(checkoutIntent, Activity.RESULT_OK, shadowOf(checkout).getResultIntent());
        // The page is told through a bridge response loaded as a URL, so the check matches the
        // JSON against the last loaded URL.
        return shadowOf(page.bridgeWebView).getLastLoadedUrl().contains("{\"responseId\":\"pay1\",\"responseData\":\"1\"}");
    }

    /** The app's requests (HttpClient logs each) and PayProxy's WeChat PayReq logs. */
    private static List<String> logs(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).filter(m -> m.contains(part)).collect(Collectors.toList());
    }

    /** The progress dialog (DialogUtil) is gone; it ends in onComplete, which may come after the toast. */
    private static boolean progressEnded() {
        return !ShadowDialog.getLatestDialog().isShowing();
    }

    private Store.Order onlyOrder() {
        // Exactly one order must exist, so an extra order created by a repeated pay fails here.
        assertEquals(1, backend.store.orders.size());
        return backend.store.orders.values().iterator().next();
    }

    /** WeChat answers through the SDK's own channel: it starts the app's wxapi.WXPayEntryActivity with a PayResp. */
    private static void weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The answer goes to the app's wxapi.WXPayEntryActivity, with the content and token key
        // that the SDK channel expects.
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        assertTrue(MMessageActV2.send(app, args));
        // send starts the entry activity through the application; building that intent must give
        // an activity that finishes itself after passing on the answer.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());
    }

    @Test
    public void showsOrderChoosesOnePayWayAndAsksBeforeLeaving() throws Exception {
        CheckoutActivity checkout = openFromPage("gotoCheckout", ORDER).get();
        assertTrue(texts(checkout.getWindow().getDecorView()).contains("会员月卡 | ¥9.90 | "));
        // Alipay is selected by default, and the two radio buttons exclude each other in both
        // directions.
        assertTrue(checkout.rb_way_ali.isChecked());
        assertFalse(checkout.rb_way_weixin.isChecked());
        checkout.rb_way_weixin.performClick();
        assertTrue(checkout.rb_way_weixin.isChecked());
        assertFalse(checkout.rb_way_ali.isChecked());
        checkout.rb_way_ali.performClick();
        assertTrue(checkout.rb_way_ali.isChecked());
        assertFalse(checkout.rb_way_weixin.isChecked());

        // The back arrow only asks at first; the screen finishes only after the positive button.
        checkout.getIv_base_leftimage().performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出支付吗？", shadowOf(ask).getMessage());
        assertFalse(checkout.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(checkout::isFinishing);
    }

    @Test
    public void payCreatesOrderGetsPayInfoAndAlipayAnswersUnpaid() throws Exception {
        ActivityController<CheckoutActivity> controller = openFromPage("gotoCheckout", ORDER);
        CheckoutActivity checkout = controller.get();
        // The click handler is called directly with a null View.
        checkout.payClick(null);
        // In these tests Alipay answers with code 0, which shows "支付失败:0"; the order stays unpaid
        // (state 0) with payWay 1, the default Alipay.
        waitUntil(() -> ShadowToast.showedToast("支付失败:0"));
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertEquals(1, logs("HttpClient", "CODE0010").size());
        Store.Order order = onlyOrder();
        assertEquals("会员月卡", order.name);
        assertEquals(9.9f, order.money, 0.001f);
        assertEquals(1, (int) order.payWay);
        assertEquals(0, order.state);
        waitUntil(CheckoutActivityTest::progressEnded);
        assertFalse(checkout.isFinishing());

        // each return asks again; the tip it shows replaces the one still open
        controller.pause().resume();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        controller.pause().resume();
        assertFalse(tip.isShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Waits for every progress dialog to be hidden, so no progress dialog is left open by the
        // repeated asks.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void backWhilePayingAsksPayStateUntilPaid() throws Exception {
        ActivityController<CheckoutActivity> controller = openFromPage("gotoCheckout", ORDER);
        CheckoutActivity checkout = controller.get();
        checkout.payClick(null);
        waitUntil(() -> ShadowToast.showedToast("支付失败:0"));

        // never paid: the first ask, then "支付完成" asks again, five times in all, two seconds apart
        controller.pause().resume();
        waitUntil(() -> logs("HttpClient", "CODE0013").size() == 1);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付提示", shadowOf(tip).getTitle());
        // The first ask ran on resume; asks 2 to 5 follow the click. If ask 2 is immediate, the
        // three gaps between asks 2 and 5 at 2000 ms each give at least 6000 ms.
        long start = System.currentTimeMillis();
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int n = 2; n <= 5; n++) {
            final int asked = n;
            waitUntil(() -> logs("HttpClient", "CODE0013").size() >= asked);
        }
        waitUntil(() -> "支付失败，如有疑问请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(System.currentTimeMillis() - start >= 3 * 2000);
        assertEquals(5, logs("HttpClient", "CODE0013").size());
        waitUntil(CheckoutActivityTest::progressEnded);
        assertFalse(checkout.isFinishing());

        // paid while asking again: the next answer closes the screen and the page gets "1"
        controller.pause().resume();
        // The sixth ask comes from this resume and the seventh from the click; the order is then
        // marked paid in the store, so a later ask sees it paid.
        waitUntil(() -> logs("HttpClient", "CODE0013").size() == 6);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> logs("HttpClient", "CODE0013").size() == 7);
        onlyOrder().state = 1;
        waitUntil(checkout::isFinishing);
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertTrue(pageToldPaid(checkout));
    }

    @Test
    public void askingUntilPaidAfterFiveReturnsStillEndsTheProgress() throws Exception {
        ActivityController<CheckoutActivity> controller = openFromPage("gotoCheckout", ORDER);
        controller.get().payClick(null);
        waitUntil(() -> ShadowToast.showedToast("支付失败:0"));
        // After five separate asks from returns, clicking the tip must still end in the failure
        // toast and end the progress.
        for (int n = 1; n <= 5; n++) { // back in the app five times: each return asks once
            final int asked = n;
            controller.pause().resume();
            waitUntil(() -> logs("HttpClient", "CODE0013").size() == asked);
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "支付失败，如有疑问请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(CheckoutActivityTest::progressEnded);
    }

    @Test
    public void serialNumberPathPaysThePagesPayInfoWithoutNewOrder() throws Exception {
        // Pay info the page already holds: payWay 2 with WeChat fields, so no new order is
        // created.
        String payInfo = "{\"name\":\"会员月卡\",\"money\":9.9,\"payWay\":2,\"weiXinPayResult\":{\"appid\":\"wx_stub_app\","
                + "\"mch_id\":\"m1\",\"prepay_id\":\"wx_page_1\",\"nonce_str\":\"n1\",\"timestamp\":\"1700000000\","
                + "\"package\":\"Sign=WXPay\",\"sign\":\"S1\"}}";
        CheckoutActivity checkout = openFromPage("gotoCheckoutWithSerialNumber", payInfo).get();
        assertTrue(texts(checkout.getWindow().getDecorView()).contains("会员月卡 | ¥9.90 | "));
        assertTrue(checkout.rb_way_weixin.isChecked());
        assertFalse(checkout.rb_way_ali.isChecked());
        // On this path WeChat is preselected and Alipay is disabled.
        assertFalse(checkout.rb_way_ali.isEnabled());

        checkout.payClick(null);
        // PayProxy's PayReq takes its prepayId from prepay_id and its partnerId from mch_id, and
        // the store keeps no order.
        List<String> req = logs("PayProxy", "req:");
        assertEquals(1, req.size());
        assertTrue(req.get(0).contains("\"prepayId\":\"wx_page_1\""));
        assertTrue(req.get(0).contains("\"partnerId\":\"m1\""));
        assertTrue(backend.store.orders.isEmpty());
    }

    @Test
    public void weChatPayReqAndItsAnswerThroughWXPayEntryActivity() throws Exception {
        CheckoutActivity checkout = openFromPage("gotoCheckout", ORDER).get();
        checkout.rb_way_weixin.performClick();
        checkout.payClick(null);
        waitUntil(() -> logs("PayProxy", "req:").size() == 1);
        Store.Order order = onlyOrder();
        assertEquals(2, (int) order.payWay);
        // The stub server's prepay id is "wx" followed by the order id, which ties the PayReq to
        // this order.
        assertTrue(logs("PayProxy", "req:").get(0).contains("\"prepayId\":\"wx" + order.orderId + "\""));

        // WeChat code -2 only shows a toast and leaves the screen open; a second pay that gets
        // code 0 finishes it and tells the page "1".
        weChatAnswers(-2);
        assertEquals("支付失败:-2", ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.isFinishing());

        checkout.payClick(null);
        waitUntil(() -> logs("PayProxy", "req:").size() == 2);
        weChatAnswers(0);
        assertTrue(checkout.isFinishing());
        assertTrue(pageToldPaid(checkout));
    }

    @Test
    public void orderErrors() throws Exception {
        // the server refuses the order: its message shows and the progress ends
        CheckoutActivity checkout = openFromPage("gotoCheckout", "{\"name\":\"会员月卡\",\"money\":0}").get();
        checkout.payClick(null);
        waitUntil(() -> "订单金额错误".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(CheckoutActivityTest::progressEnded);
        assertTrue(backend.store.orders.isEmpty());

        // a server that answers an empty order id: refused, no pay info is asked
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = "{\"code\":200,\"data\":{\"orderId\":\"\"},\"errorDec\":\"成功\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            Apk apk = new Apk();
            apk.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Saving an Apk with this baseUrl sends the app's next requests to that server.
            ApkUtil.saveApkToLocal(apk);
            checkout.payClick(null);
            waitUntil(() -> "获取订单号异常".equals(ShadowToast.getTextOfLatestToast()));
            waitUntil(CheckoutActivityTest::progressEnded);
            // The empty order id stops the flow before any pay-info request, so no CODE0010 line
            // is logged.
            assertTrue(logs("HttpClient", "CODE0010").isEmpty());
        } finally {
            // Stopped in finally with no delay, so the server and its port are released even if a
            // wait fails.
            server.stop(0);
        }
    }
}
