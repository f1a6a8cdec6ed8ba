/*
 * Drives the main screen's two web-view tabs under Robolectric and checks the JavaScript bridge
 * handlers the fragment answers. startMainWithH5Tabs caches app switches, builds MainActivity and
 * drains the activities it starts on its own. It then checks the rank page URL at pager position 2
 * and returns the fragment at position 3, which both tests start from. Handlers are called through
 * the call, callAndWait and answer helpers of H5ActivityTest. Started screens are read back one at
 * a time with nextStarted, so each assertion sees only the intent its own handler produced.
 */
package com.dordavia.slbnew.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.AppStoreFunResult;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.SPUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.weltazo.mengplus.common.activity.WeltaZoMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dordavia.slbnew.ui.activity.H5ActivityTest.answer;
import static com.dordavia.slbnew.ui.activity.H5ActivityTest.call;
import static com.dordavia.slbnew.ui.activity.H5ActivityTest.callAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5BaseFragment through the main screen's two H5 tabs (rank and "赚钱"), switched on by the server's app switches. */
public class H5FragmentTest extends AppTestBase {
    /**
     * Set by startMainWithH5Tabs and read by nextStarted, so nextStarted can only be used after
     * that helper has run.
     */
    private MainActivity main;
    private ViewPager pager;

    private H5Fragment startMainWithH5Tabs() {
        AppStoreFunResult appFun = new AppStoreFunResult();
        // With these switches and both types set to 2, the test expects H5 fragments at pager
        // positions 2 and 3, as the lookups below assume.
        appFun.taskOpenHome = appFun.taskOpenSecond = appFun.taskOpenMe = true;
        appFun.taskOpenPublishType = 2;
        appFun.taskOpenMsgType = 2;
        // Saved before the activity is built, so MainActivity finds the switches when it creates
        // its tabs.
        CacheUtil.saveAppFun(appFun);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.vp_content);
        // The condition is already true, so this only gives waitUntil's own processing one turn
        // before the queue is drained.
        waitUntil(() -> true);
        // Each getNextStartedActivity call removes one intent from the shadow's queue, so the
        // empty loop discards everything started during setup and later checks see only handler
        // results.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opens by itself
        }
        // instantiateItem returns the fragment the adapter holds for that position, so the rank
        // tab's web view is read without switching to it; its URL carries the current user id.
        assertEquals(backend.getBaseUrl() + "h5/page/me/invite_rank.html?userId=" + UserUtil.getUserId(),
                shadowOf(((H5Fragment) pager.getAdapter().instantiateItem(pager, 2)).bridgeWebView).getLastLoadedUrl());
        return (H5Fragment) pager.getAdapter().instantiateItem(pager, 3);
    }

    /**
     * Pops the next started intent and names it by target class, or by action when it has no
     * component, as with a browser ACTION_VIEW; gives null when nothing was started.
     */
    private String nextStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void ownHandlersSwitchTabsLoginAndTellVisibility() {
        // Logged out first, so the page URL carries userId=0 and the login-gated handlers below
        // open LoginActivity.
        UserUtil.loginOut();
        H5Fragment makeMoney = startMainWithH5Tabs();
        WebView webView = makeMoney.bridgeWebView;
        assertEquals(backend.getBaseUrl() + "h5/page/activity/home.html?userId=0", shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        call(webView, "updateLocalUser", "{\"realName\":\"王晓明\"}");

        // The listener gives no answer while the tab is hidden; once the bottom bar shows index 3
        // it answers with an empty string.
        String visible = call(webView, "setPageVisibleListener", "");
        assertNull(answer(webView, visible));
        main.binding.tfxMainPage.changeShowIndex(3);
        waitUntil(() -> answer(webView, visible) != null);
        assertEquals("", answer(webView, visible));

        // gotoDoTaskPage moves the pager to index 1 instead of starting a screen.
        call(webView, "gotoDoTaskPage", "");
        assertEquals(1, pager.getCurrentItem());
        call(webView, "gotoADInspireVideoPage", "");
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        call(webView, "gotoNovelADSuyiPage", "");
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        // gotoNovelPage neither answers nor starts anything.
        String novel = call(webView, "gotoNovelPage", "");
        assertNull(answer(webView, novel));
        assertNull(nextStarted());
        // Each of these handlers needs a login, so with no user every one starts LoginActivity;
        // the handler name is the assertion message, so a failure names the handler.
        for (String handler : new String[]{"gotoLogin", "getUserInfo", "gotoGamePlayPage", "gotoSimpleTaskPage", "gotoJXWSDKGamePage"}) {
            call(webView, handler, "");
            assertEquals(handler, LoginActivity.class.getName(), nextStarted());
        }
    }

    @Test
    public void handlersNamedLikeTheActivitys() throws Exception {
        loginAs(PHONE, PASSWORD);
        H5Fragment makeMoney = startMainWithH5Tabs();
        WebView webView = makeMoney.bridgeWebView;
        // The login makes the bridge report the logged-in user, user 1 with this phone.
        assertEquals("13800000001", new JSONObject(callAndWait(webView, "getUserInfo", "")).getString("phone"));
        assertEquals(1, new JSONObject(callAndWait(webView, "getAppBaseInfo", "")).getInt("userId"));
        call(webView, "updateLocalUser", "{\"realName\":\"王晓明\"}");
        // updateLocalUser writes the given field into the user JSON kept in shared preferences
        // under USER.
        assertEquals("王晓明", new JSONObject(SPUtil.getStringValueFromSP("USER")).getString("realName"));
        // Empty input is sent to check that the handler takes it without failing.
        call(webView, "updateLocalUser", "");

        call(webView, "toast", "已领取");
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        // Dialog type 2 gives both a confirm and a cancel button.
        call(webView, "dialog", "{\"message\":\"去完成任务？\",\"type\":2}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // "0" turns pull-to-refresh off and "1" turns it back on.
        call(webView, "setWebViewRefreshEnabled", "0");
        assertFalse(makeMoney.swipeRefreshLayout.isEnabled());
        call(webView, "setWebViewRefreshEnabled", "1");
        assertTrue(makeMoney.swipeRefreshLayout.isEnabled());
        // A page registered under a name can then be reloaded by that name, which counts one
        // reload on this web view.
        call(webView, "putWebViewActivity", "makeMoney");
        call(webView, "refreshWebViewActivity", "makeMoney");
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        call(webView, "openWebView", "http://127.0.0.1/h5/page/me/invite_code.html");
        assertEquals(H5Activity.class.getName(), nextStarted());
        call(webView, "openUrlByBrowser", "http://127.0.0.1/x.html");
        assertEquals(Intent.ACTION_VIEW, nextStarted());
        // Logged in, these handlers no longer go to login: the simple task opens its own main
        // screen, and the two game handlers only toast that ads or games are unavailable.
        call(webView, "gotoSimpleTaskPage", "");
        assertEquals(WeltaZoMainActivity.class.getName(), nextStarted());
        call(webView, "gotoGamePlayPage", "");
        assertEquals("广告暂不可用", ShadowToast.getTextOfLatestToast());
        call(webView, "gotoJXWSDKGamePage", "");
        assertEquals("游戏暂不可用", ShadowToast.getTextOfLatestToast());

        // After a page from another host is loaded, the bridge reports userId 0 and leaves
        // getUserInfo unanswered, unlike the backend page above.
        webView.loadUrl("https://pages.example/offer.html");
        assertEquals(0, new JSONObject(callAndWait(webView, "getAppBaseInfo", "")).getInt("userId"));
        assertNull(answer(webView, call(webView, "getUserInfo", "")));
    }
}
