/*
 * Tests MainActivity's tabs, centre add button, back handling and start-up dialogs under
 * Robolectric with the backend AppTestBase starts. start() saves an AppStoreFunResult switch set
 * through CacheUtil before building the activity, so the tabs follow whatever was saved last.
 * page(), next() and tabs() read the pager adapter, the next started intent and the bottom radio
 * buttons. The @Before logout runs after AppTestBase's setup, so every test starts without a user.
 */
package com.dordavia.slbnew.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.bean.AppStoreFunResult;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Before
    public void loggedOut() {
        UserUtil.user = null;
    }

    /** Saves the stand-in's switches (CODE0045) as the splash does and starts MainActivity. */
    public static MainActivity start(BackendServer backend) {
        // Parses the backend's appFun JSON with Gson into the switch type.
        return start(new Gson().fromJson(backend.store.appFun, AppStoreFunResult.class));
    }

    static MainActivity start(AppStoreFunResult fun) {
        // The switches are saved before building, so the activity's setup sees them.
        CacheUtil.saveAppFun(fun);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The fragment on page i of the main pager. */
    public static Fragment page(MainActivity main, int i) {
        ViewPager pager = main.findViewById(R.id.vp_content);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The screen the activity started last, and its H5 URL if any. */
    public static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        String url = intent.getStringExtra(H5BaseActivity.H5URL);
        // Gives e.g. ".ui.activity.H5Activity" plus a space and the URL when one is present. It
        // consumes the intent and throws if none was started.
        return intent.getComponent().getShortClassName() + (url == null ? "" : " " + url);
    }

    private static String tabs(MainActivity main) {
        StringBuilder sb = new StringBuilder();
        RadioGroup group = main.findViewById(R.id.radioGroup);
        // Five pages are read. Each entry is the fragment class, a space, the radio button text
        // and a separator.
        for (int i = 0; i < 5; i++) {
            sb.append(page(main, i).getClass().getSimpleName()).append(' ')
                    .append(((RadioButton) group.getChildAt(i)).getText()).append(" | ");
        }
        return sb.toString();
    }

    @Test
    public void tabsFollowTheSwitches() {
        MainActivity main = start(backend);
        // With the backend's default switches, the centre button has no text and page 2 is
        // SquareFragment.
        assertEquals("HomeFragment 首页 | TaskFragment 任务 | SquareFragment  | MsgFragment 消息 | MeFragment 我的 | ", tabs(main));
        ViewPager pager = main.findViewById(R.id.vp_content);
        pager.setCurrentItem(2);
        // After selecting page 2, that fragment's view sits directly in the pager.
        assertSame(pager, page(main, 2).getView().getParent());

        AppStoreFunResult fun = new Gson().fromJson(backend.store.appFun, AppStoreFunResult.class);
        // Turning off the home and second task tabs and setting publish and msg types to 2 swaps
        // in resource fragments and two H5Fragment pages with UrlUtil URLs.
        fun.taskOpenHome = fun.taskOpenSecond = false;
        fun.taskOpenPublishType = 2;
        fun.taskOpenMsgType = 2;
        main = start(fun);
        assertEquals("ResourceHomeFragment 首页 | ResourceShareFragment 资源 | H5Fragment 发布 | H5Fragment 赚钱 | MeFragment 我的 | ", tabs(main));
        assertEquals(UrlUtil.getRankHomeUrl(), page(main, 2).getArguments().getString("EXTRA_KEY_URL"));
        assertEquals(UrlUtil.getMakeMoneyHomeUrl(), page(main, 3).getArguments().getString("EXTRA_KEY_URL"));
        pager = main.findViewById(R.id.vp_content);
        ((RadioGroup) main.findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Msg type 3 puts ResourceMsgFragment on page 3.
        fun.taskOpenMsgType = 3;
        assertEquals("ResourceMsgFragment", page(start(fun), 3).getClass().getSimpleName());
    }

    @Test
    public void addButtonPassesTheGatesAndBackTwiceLeaves() {
        MainActivity main = start(backend);
        View add = ((RadioGroup) main.findViewById(R.id.radioGroup)).getChildAt(2);
        // Logged out, the add button opens LoginActivity.
        add.performClick();
        assertEquals(".ui.activity.user.LoginActivity", next(main));
        // A frozen account gets a toast and no screen.
        loginAs(FROZEN_PHONE, PASSWORD);
        add.performClick();
        assertEquals("账号已被冻结，请联系客服", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        loginAs(PHONE, PASSWORD);
        // With the phone cleared on the server and the user refreshed, the button asks for a phone
        // number first.
        backend.store.users.get(0).phone = null; // unbound on the server, refreshed as the splash does
        UserUtil.updateUserInfoFromServer();
        waitUntil(() -> UserUtil.getUser().getPhone() == null);
        add.performClick();
        assertEquals(".ui.activity.user.EditUserPhoneActivity", next(main));
        backend.store.users.get(0).phone = PHONE;
        UserUtil.updateUserInfoFromServer();
        waitUntil(() -> UserUtil.getUser().getPhone() != null);
        // With a phone, taskOpenPublish picks between the first-task URL and the publish-resource
        // URL, both built with 1.
        add.performClick();
        assertEquals(".ui.activity.H5Activity " + UrlUtil.getCustomFirstTaskUrl(1), next(main));
        AppStoreFunResult fun = CacheUtil.getAppFun();
        fun.taskOpenPublish = false;
        CacheUtil.saveAppFun(fun);
        add.performClick();
        assertEquals(".ui.activity.H5Activity " + UrlUtil.getPublishResourceUrl(1), next(main));

        // The first back only toasts a press-again hint; the second finishes and unregisters the
        // bottom bar from EventBus.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertFalse(EventBus.getDefault().isRegistered(main.binding.tfxMainPage));
    }

    /**
     * Returns the showing AlertDialog with that title, or null; every shown dialog must be an
     * AlertDialog or the cast throws.
     */
    private static AlertDialog shown(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && title.equals(shadowOf((AlertDialog) d).getTitle().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void startAsksForPermissionsOnceAndChecksForUpdates() {
        // A version row with code 2 and minimum force code 0 makes an update dialog appear with a
        // later button.
        putVersionRow("2", "0");
        MainActivity main = start(backend);
        AlertDialog update = shown("发现新版本");
        assertEquals("修复已知问题", shadowOf(update).getMessage().toString());
        assertEquals("稍后", update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        String ask = "软件想要申请以下权限";
        // Declining the permission prompt hides it and starts nothing. A fresh start does not ask
        // again, so the choice persists.
        shown(ask).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertNull(shown(ask));
        assertNull(shadowOf(main).getNextStartedActivity());
        start(backend);
        assertNull(shown(ask));

        // Removing SPKEY_PERMISSION_DIALOG from the slbnew preferences brings the prompt back;
        // accepting it starts the permission library's activity.
        MyApplication.getInstance().getSharedPreferences("slbnew", 0).edit().remove("SPKEY_PERMISSION_DIALOG").commit();
        main = start(backend);
        shown(ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("com.yanzhenjie.permission.PermissionActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
