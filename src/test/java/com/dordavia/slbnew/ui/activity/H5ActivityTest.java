package com.dordavia.slbnew.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.global.ConfigUtil;
import com.dordavia.slbnew.http.entity.PayInfoResult;
import com.dordavia.slbnew.http.param.OrderParam;
import com.dordavia.slbnew.ui.activity.pay.CheckoutActivity;
import com.dordavia.slbnew.ui.activity.user.IdCardOCRVerifyActivity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;
import com.dordavia.slbnew.ui.activity.user.ReportActivity;
import com.dordavia.slbnew.util.SPUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.weltazo.mengplus.common.activity.WeltaZoMainActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5BaseActivity through H5Activity: the page and its JS handlers, the page's messages delivered as the bridge does. */
public class H5ActivityTest extends AppTestBase {
    /**
     * Shared by every call, so ids keep growing across tests in one JVM; only uniqueness matters,
     * since answers are matched by id.
     */
    private static int callbackId;

    /** Delivers the page's call of handler with data; returns the callback id its answer carries. */
    public static String call(WebView webView, String handler, String data) {
        // Ids look like js_1, js_2. The data is URI-encoded so characters such as & or ? in JSON
        // cannot split the query.
        String id = "js_" + (++callbackId);
        // The call reaches the activity on the same shouldOverrideUrlLoading path a page's
        // navigation takes, with handler, data and callbackId carried in the query.
        webView.getWebViewClient().shouldOverrideUrlLoading(webView,
                "jsbridge://call/" + handler + "?data=" + Uri.encode(data) + "&callbackId=" + id);
        // An always-true condition just idles the main looper once, so work the handler posted
        // runs before call returns.
        waitUntil(() -> true);
        return id;
    }

    /** The page's answer to the call id, or null while there is none. */
    public static String answer(WebView webView, String id) {
        // Only the last loaded URL is inspected, so any later load hides an earlier answer; a test
        // must read each answer before triggering another load.
        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        try {
            // The JSON is the text between the prefix and the final ')'. For example, a message
            // whose responseId is js_3 is parsed whole; any other URL gives null.
            JSONObject message = url != null && url.startsWith(prefix)
                    ? new JSONObject(url.substring(prefix.length(), url.length() - 1)) : null;
            // A reply for another id counts as no answer yet. A matching message without
            // responseData throws and fails the test through the AssertionError below.
            return message != null && id.equals(message.optString("responseId")) ? message.getString("responseData") : null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits up to waitUntil's ten-second limit for the reply, then reads the same last URL again
     * to return it.
     */
    public static String callAndWait(WebView webView, String handler, String data) {
        String id = call(webView, handler, data);
        waitUntil(() -> answer(webView, id) != null);
        return answer(webView, id);
    }

    /**
     * Runs the activity through create, start and resume with only the URL extra, as another
     * screen starting it by URL would.
     */
    static H5Activity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra(H5BaseActivity.H5URL, url);
        return Robolectric.buildActivity(H5Activity.class, intent).setup().get();
    }

    /**
     * Removes the next started intent from the queue, so each call consumes one; Robolectric gives
     * null when none is queued.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void pageLoadsWithTitleHeadRefreshAndBack() throws Exception {
        // SettingActivity's about-us entry supplies the intent, so the URL under test is the one
        // that screen builds; the title extra is added on top.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_me_aboutus).performClick();
        Intent intent = next(setting).putExtra(H5BaseActivity.H5TITLE, "关于我们");
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        WebView webView = activity.bridgeWebView;
        String url = backend.getBaseUrl() + "h5/page/about.html";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // With an H5TITLE extra, a page title reported by the chrome client does not replace the
        // given title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "页面标题");
        assertEquals("关于我们", activity.getTv_base_centerText().getText().toString());

        // With ?title=true and no title extra, the page's own title is shown and the header is
        // hidden once that page starts loading.
        H5Activity untitled = open(url + "?title=true");
        WebView untitledView = untitled.bridgeWebView;
        shadowOf(untitledView).getWebChromeClient().onReceivedTitle(untitledView, "页面标题");
        assertEquals("页面标题", untitled.getTv_base_centerText().getText().toString());
        untitledView.getWebViewClient().onPageStarted(untitledView, url + "?title=true", null);
        assertEquals(View.GONE, untitled.findViewById(R.id.rl_base_head).getVisibility());

        // A finished load stops the refresh spinner and leaves a javascript: URL as the last load,
        // injected by the activity after the page.
        webView.getWebViewClient().onPageStarted(webView, url, null);
        webView.getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_base_head).getVisibility());
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
        // Pulling to refresh loads the original page URL again, replacing that javascript: load.
        pull(activity.swipeRefreshLayout);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // With history, back goes back one page in the WebView and the activity stays; without
        // history, the header's left image finishes it.
        shadowOf(webView).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.getIv_base_leftimage().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressSavesImageAndFileInputOpensChooser() throws Exception {
        // The backend serves pic.png under files/, and the hit test reports that URL as the
        // long-pressed image.
        backend.store.files.put("pic.png", png());
        H5Activity activity = open(backend.getBaseUrl() + "h5/page/task/task_details.html");
        WebView webView = activity.bridgeWebView;
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                backend.getBaseUrl() + "files/pic.png"));
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        // The long-press menu shows exactly two rows, save image and cancel.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("保存图片 | 取消 | ", texts(dialog));
        // The folder's file count is noted before tapping the first row, the save entry, so a save
        // shows up as exactly one more file.
        File dir = new File(ConfigUtil.localFileFolderPath);
        int before = dir.exists() ? dir.list().length : 0;
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        waitUntil(() -> dir.exists() && dir.list().length == before + 1);

        // The array lets the lambda hand the chosen URIs back to the test.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        Intent chooser = next(activity);
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
        assertEquals("image/*", target.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK with a data URI has to reach the page's callback as that single URI.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, chosen[0][0]);
    }

    @Test
    public void handlersAnswerThePage() throws Exception {
        // Logging in first gives the handlers a saved user and token to report.
        loginAs(PHONE, PASSWORD);
        H5Activity activity = open(backend.getBaseUrl() + "h5/page/me/my_wallet.html");
        WebView webView = activity.bridgeWebView;
        // The login handler answers with a fixed success text and toasts the data it received
        // after a fixed prefix.
        assertEquals("登录成功", callAndWait(webView, "login", "x"));
        assertEquals("js返回：x", ShadowToast.getTextOfLatestToast());
        // The phone comes from the logged-in seed user, and the version name from the app build.
        assertEquals("13800000001", new JSONObject(callAndWait(webView, "getUserInfo", "")).getString("phone"));
        assertEquals("1.0.0", new JSONObject(callAndWait(webView, "getApkVersion", "")).getString("versionName"));
        // On a backend page, getAppBaseInfo carries user id 1 and the token UserUtil saved at
        // login.
        JSONObject info = new JSONObject(callAndWait(webView, "getAppBaseInfo", ""));
        assertEquals(1, info.getInt("userId"));
        assertEquals(UserUtil.getToken(), info.getString("token"));
        // On a page from another host, the same handler answers with user id 0 and no token, and
        // getUserInfo gives no answer at all.
        WebView foreign = open("https://pages.example/offer.html").bridgeWebView;
        info = new JSONObject(callAndWait(foreign, "getAppBaseInfo", ""));
        assertEquals(0, info.getInt("userId"));
        assertFalse(info.has("token"));
        assertNull(answer(foreign, call(foreign, "getUserInfo", "")));

        // updateLocalUser merges the given fields into the saved USER record; realName, absent
        // from the data, keeps the logged-in user's value.
        call(webView, "updateLocalUser", "{\"weixinId\":\"wx_9\",\"weixinNickname\":\"微信九\",\"alipayId\":\"2088x\"}");
        JSONObject saved = new JSONObject(SPUtil.getStringValueFromSP("USER"));
        assertEquals("wx_9", saved.getString("weixinId"));
        assertEquals("2088x", saved.getString("alipayId"));
        assertEquals("王小明", saved.getString("realName"));
        // An empty payload is sent too; nothing is asserted, so the call only has to return.
        call(webView, "updateLocalUser", "");

        call(webView, "toast", "已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // A type 2 dialog shows the given confirm text beside a cancel button; without a type, the
        // negative button is hidden.
        call(webView, "dialog", "{\"message\":\"确认提交？\",\"type\":2,\"confirm\":\"提交\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提交", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        call(webView, "dialog", "{\"message\":\"已提交\"}");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        // setWebViewRefreshEnabled takes "0" or "1"; disableWebViewRefresh needs no data and turns
        // pull-to-refresh off.
        call(webView, "setWebViewRefreshEnabled", "0");
        assertFalse(activity.swipeRefreshLayout.isEnabled());
        call(webView, "setWebViewRefreshEnabled", "1");
        assertTrue(activity.swipeRefreshLayout.isEnabled());
        call(webView, "disableWebViewRefresh", "");
        assertFalse(activity.swipeRefreshLayout.isEnabled());
        // closeWebView finishes the activity.
        call(webView, "closeWebView", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handlersOpenScreens() {
        loginAs(PHONE, PASSWORD);
        H5Activity activity = open(backend.getBaseUrl() + "h5/page/activity/home.html");
        WebView webView = activity.bridgeWebView;
        // openWebView starts a new H5Activity with the data as its H5URL.
        call(webView, "openWebView", "http://127.0.0.1/h5/page/me/bind.html");
        Intent intent = next(activity);
        assertEquals(H5Activity.class.getName(), component(intent));
        assertEquals("http://127.0.0.1/h5/page/me/bind.html", intent.getStringExtra(H5BaseActivity.H5URL));
        // gotoIdCardOCRVerifyPage and gotoSimpleTaskPage each start one screen, checked by class
        // name.
        call(webView, "gotoIdCardOCRVerifyPage", "");
        assertEquals(IdCardOCRVerifyActivity.class.getName(), component(next(activity)));
        // openUrlByBrowser sends an ACTION_VIEW intent with the URL as its data.
        call(webView, "openUrlByBrowser", "http://127.0.0.1/x.html");
        intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1/x.html", intent.getDataString());
        call(webView, "gotoSimpleTaskPage", "");
        assertEquals(WeltaZoMainActivity.class.getName(), component(next(activity)));
        // With a logged-in user, the two game handlers only show an unavailable toast.
        call(webView, "gotoGamePlayPage", "");
        assertEquals("广告暂不可用", ShadowToast.getTextOfLatestToast());
        call(webView, "gotoJXWSDKGamePage", "");
        assertEquals("游戏暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutHandlersOpenLogin() {
        // UserUtil.loginOut clears the session. Each listed handler then starts LoginActivity and
        // leaves its call unanswered.
        UserUtil.loginOut();
        H5Activity activity = open(backend.getBaseUrl() + "h5/page/activity/home.html");
        for (String handler : new String[]{"getUserInfo", "gotoGamePlayPage", "gotoSimpleTaskPage", "gotoJXWSDKGamePage"}) {
            String id = call(activity.bridgeWebView, handler, "");
            assertEquals(handler, LoginActivity.class.getName(), component(next(activity)));
            assertNull(answer(activity.bridgeWebView, id));
        }
        // updateLocalUser while logged out only has to return; nothing is asserted.
        call(activity.bridgeWebView, "updateLocalUser", "{\"weixinId\":\"wx_9\"}");
    }

    @Test
    public void rightButtonPerType() throws Exception {
        H5Activity activity = open(backend.getBaseUrl() + "h5/page/task/task_details.html");
        WebView webView = activity.bridgeWebView;
        // rightType 1 makes the right image a share button. Its tap starts a chooser whose inner
        // text is the title and URL on two lines.
        call(webView, "showRightButton", "{\"rightType\":1,\"data\":{\"title\":\"好任务\",\"url\":\"http://127.0.0.1/t\"}}");
        assertEquals(View.VISIBLE, activity.getIv_base_rightimage().getVisibility());
        activity.getIv_base_rightimage().performClick();
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好任务\nhttp://127.0.0.1/t", share.getStringExtra(Intent.EXTRA_TEXT));

        // rightType 2 opens ReportActivity with thirdId passed as a string and report type 3.
        call(webView, "showRightButton", "{\"rightType\":2,\"thirdId\":\"12\"}");
        activity.getIv_base_rightimage().performClick();
        Intent report = next(activity);
        assertEquals(ReportActivity.class.getName(), component(report));
        assertEquals("12", report.getStringExtra("extra_thirdId"));
        assertEquals(3, report.getIntExtra("extra_reportType", 0));

        // rightType 3 opens a dialog whose texts include the customer-service wording.
        call(webView, "showRightButton", "{\"rightType\":3}");
        activity.getIv_base_rightimage().performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("客服"));

        // Without rightType, text fills the right text button. Tapping it answers the call with an
        // empty string and opens jumpUrl in a new H5Activity.
        String id = call(webView, "showRightButton", "{\"text\":\"完成\",\"jumpUrl\":\"http://127.0.0.1/h5/done.html\"}");
        assertEquals("完成", activity.getTv_base_rightText().getText().toString());
        activity.getTv_base_rightText().performClick();
        assertEquals("", answer(webView, id));
        assertEquals("http://127.0.0.1/h5/done.html", next(activity).getStringExtra(H5BaseActivity.H5URL));
    }

    @Test
    public void pagesKeptByNameAreReloadedAndClosed() {
        H5Activity first = open(backend.getBaseUrl() + "h5/page/me/invite_code.html");
        H5Activity second = open(backend.getBaseUrl() + "h5/page/me/bind.html");
        // putWebViewActivity registers each activity under a name; refreshWebViewActivity, called
        // from the other page, reloads the named page once.
        call(first.bridgeWebView, "putWebViewActivity", "invite");
        call(second.bridgeWebView, "putWebViewActivity", "bind");
        call(second.bridgeWebView, "refreshWebViewActivity", "invite");
        assertEquals(1, shadowOf(first.bridgeWebView).getReloadInvocations());
        // closeWebViewActivity takes a comma-separated list of names; here it finishes both, the
        // calling page included.
        call(second.bridgeWebView, "closeWebViewActivity", "invite,bind");
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void checkoutAnswersOneWhenPaid() {
        H5Activity activity = open(backend.getBaseUrl() + "h5/page/me/my_wallet.html");
        WebView webView = activity.bridgeWebView;
        String id = call(webView, "gotoCheckout", "{\"name\":\"充值\",\"money\":\"9.90\",\"payWay\":1}");
        // gotoCheckout starts CheckoutActivity for a result with request code 2, carrying the
        // order as a serialized OrderParam.
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        Intent checkout = forResult.intent;
        assertEquals(CheckoutActivity.class.getName(), component(checkout));
        assertEquals(2, forResult.requestCode);
        assertEquals("充值", ((OrderParam) checkout.getSerializableExtra("KEY_ORDER_PARAM")).name);
        // A RESULT_OK answers the pending call with "1".
        shadowOf(activity).receiveResult(checkout, Activity.RESULT_OK, null);
        assertEquals("1", answer(webView, id));

        // The serial-number variant carries a PayInfoResult instead.
        id = call(webView, "gotoCheckoutWithSerialNumber", "{\"name\":\"会员\",\"money\":\"30\"}");
        checkout = next(activity);
        assertEquals("会员", ((PayInfoResult) checkout.getSerializableExtra("KEY_SERIALNUMBER_RESULT")).name);
        // A cancelled result leaves the call unanswered, and a later OK result for the same intent
        // still answers it with "1".
        shadowOf(activity).receiveResult(checkout, Activity.RESULT_CANCELED, null);
        assertNull(answer(webView, id));
        shadowOf(activity).receiveResult(checkout, Activity.RESULT_OK, null);
        assertEquals("1", answer(webView, id));
    }

    @Test
    public void uploadImageSendsChosenImagesAndAnswersFailure() throws Exception {
        loginAs(PHONE, PASSWORD);
        // Both storage permissions are granted first, so no permission prompt is involved.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        H5Activity activity = open(backend.getBaseUrl() + "h5/page/task/task_submit.html");
        WebView webView = activity.bridgeWebView;
        // A real PNG in the cache folder is returned as the picker's result under the
        // selection-path extra.
        File image = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(png());
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        Intent result = new Intent().putStringArrayListExtra("extra_result_selection_path", paths);

        // The data is the maximum number of images, passed on as Matisse's EXTRA_MAX_SELECTABLE.
        String id = call(webView, "uploadImage", "3");
        Intent picker = next(activity);
        assertEquals(MatisseActivity.class.getName(), component(picker));
        assertEquals(3, picker.getIntExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, 0));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        waitUntil(() -> answer(webView, id) != null);
        // Each answered URL lies under the backend's files/ path, and the name after it must be
        // stored in the backend's files.
        String url = new JSONObject(answer(webView, id)).getJSONArray("urls").getString(0);
        assertNotNull(backend.store.files.get(url.substring((backend.getBaseUrl() + "files/").length())));

        // Stopping the backend before delivering the result makes the upload fail, so the call is
        // answered with {} and a failure toast.
        String failed = call(webView, "uploadImage", "1");
        backend.stop();
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, result);
        waitUntil(() -> answer(webView, failed) != null);
        assertEquals("{}", answer(webView, failed));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("上传失败"));
    }

    @Test
    public void bindAnswersOpenIdsAndFailure() throws Exception {
        loginAs(PHONE, PASSWORD);
        H5Activity activity = open(backend.getBaseUrl() + "h5/page/me/bind.html");
        WebView webView = activity.bridgeWebView;
        // getWeiXinOpenId answers state 1 and an openId for the logged-in user.
        JSONObject weiXin = new JSONObject(callAndWait(webView, "getWeiXinOpenId", ""));
        assertEquals("1", weiXin.getString("state"));
        assertEquals("wx_local_10001", weiXin.getString("openId"));
        JSONObject aliPay = new JSONObject(callAndWait(webView, "getALiPayOpenId", ""));
        assertEquals("1", aliPay.getString("state"));
        // The ALiPay openId equals the alipayId of the backend's first stored user.
        assertEquals(backend.store.users.get(0).alipayId, aliPay.getString("openId"));

        // After logout, the same handler answers state 0 and toasts a login prompt.
        UserUtil.loginOut();
        JSONObject failed = new JSONObject(callAndWait(webView, "getALiPayOpenId", ""));
        assertEquals("0", failed.getString("state"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An 8x8 bitmap compressed to PNG gives real image bytes for the backend and the picker
     * result.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
