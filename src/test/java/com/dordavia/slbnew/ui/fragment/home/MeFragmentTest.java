/*
 * Checks MainActivity's Me tab: the user header and counters, the server-driven entry rows and
 * icon grid, the placeholders when logged out, and the screen each row opens. openMeTab caches app
 * switches given as JSON and waits for the home tab to cache the me entries. It then switches to
 * the Me tab and drops the activities started so far. click and target turn a tap into the started
 * intent and a short class-plus-URL string for comparison. One test builds a LineSuperTextView
 * from attributes alone, outside any screen.
 */
package com.dordavia.slbnew.ui.fragment.home;

import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.AppStoreFunResult;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.activity.SettingActivity;
import com.dordavia.slbnew.ui.activity.task.CheckTaskTakeActivity;
import com.dordavia.slbnew.ui.activity.task.PublishedTaskActivity;
import com.dordavia.slbnew.ui.activity.user.EditUserInfoActivity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;
import com.dordavia.slbnew.ui.activity.user.MsgActivity;
import com.dordavia.slbnew.ui.activity.user.ReportActivity;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.LineSuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTestBase {

    /** Starts MainActivity with the given app switches, lets the home tab cache CODE0007's entries, then shows the Me tab. */
    public static ActivityController<MainActivity> openMeTab(JsonObject appFun) {
        // Gson maps the JSON onto AppStoreFunResult, so a test can change a property of
        // backend.store.appFun before opening the tab.
        CacheUtil.saveAppFun(new Gson().fromJson(appFun, AppStoreFunResult.class));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The tab is shown only after the cache holds at least one entry, so it is built with the
        // server's rows.
        waitUntil(() -> CacheUtil.getMeListEntryList() != null && !CacheUtil.getMeListEntryList().isEmpty());
        main.binding.tfxMainPage.changeShowIndex(4);
        // ll_me_entry exists only once the Me fragment's view has been inflated.
        waitUntil(() -> main.findViewById(R.id.ll_me_entry) != null);
        // Clears intents started during setup, so click returns only what its own tap started.
        shadowOf(main).clearNextStartedActivities();
        return controller;
    }

    /** Clicks a view and gives the intent it started (null when none). */
    static Intent click(MainActivity main, View view) {
        view.performClick();
        // Gives posted work a turn so a start triggered by the click is queued before it is read.
        waitUntil(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Needs an explicit component; appends a space and the H5 URL extra when the intent has one.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName()
                + (intent.hasExtra(H5BaseActivity.H5URL) ? " " + intent.getStringExtra(H5BaseActivity.H5URL) : "");
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void loggedInShowsUserCountersAndServerEntries() {
        backend.store.users.get(0).state = null; // a user the server sends without its state
        loginAs(PHONE, PASSWORD);
        ActivityController<MainActivity> controller = openMeTab(backend.store.appFun);
        MainActivity main = controller.get();
        View root = (View) main.findViewById(R.id.ll_me_entry).getParent().getParent();
        // The balance 88.50 appears once the counters have loaded, so the wait ends when the
        // header is filled.
        waitUntil(() -> texts(root).contains("88.50"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("小明 | 设计 | 文案 | ID:1 | 做任务:2    发任务:11    采纳率:67%"));
        TextView label = (TextView) ((ViewGroup) main.findViewById(R.id.ll_me_label)).getChildAt(0);
        // The label's text size must equal R.dimen.x12 exactly, with a delta of 0.
        assertEquals(main.getResources().getDimension(R.dimen.x12), label.getTextSize(), 0);
        assertTrue(shown, shown.contains("我的钱包 | 88.50 | 我发布的任务 | 进行中6 | 我的任务 | 待提交1 | 审核任务 | 待审核2"
                + " | 我的收藏 | 帮助中心 | 常见问题 | 邀请好友"));
        GridView grid = main.findViewById(R.id.gv_me_icon);
        // The server sends two icons, shown in two columns.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, grid.getNumColumns());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(target(shadowOf(main).getNextStartedActivity()).endsWith("files/wallet.html"));

        // logged out meanwhile (settings), the tab shows the placeholders again when shown
        UserUtil.loginOut();
        // Pausing and resuming makes the tab show the logged-out state, with placeholders in the
        // header and no counters beside the four task rows.
        controller.pause().resume();
        shown = texts(root);
        assertTrue(shown, shown.contains("未登录 | ID:-- | 做任务:--    发任务:--    采纳率:--% |"));
        assertTrue(shown, shown.contains("| 我的钱包 | 我发布的任务 | 我的任务 | 审核任务 |"));
    }

    @Test
    public void rowWithoutLeftTextShowsOnlyItsRightText() {
        // Only leftIcon and rightText are set, so the left value stays empty and 待提交1 is the row's
        // only text.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.leftIcon, "@drawable/icon_me_item")
                .addAttribute(R.attr.rightText, "待提交1").build();
        LineSuperTextView row = new LineSuperTextView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_item_leftvalue)).getText().toString());
        assertEquals("待提交1 | ", texts(row));
    }

    @Test
    public void loggedOutShowsPlaceholdersAndRowsNeedLogin() {
        UserUtil.loginOut();
        // With the wallet and task switches off, the logged-out list begins with 我的资源 instead of
        // the wallet and task rows.
        backend.store.appFun.addProperty("walletOpen", false);
        backend.store.appFun.addProperty("taskOpenMe", false);
        MainActivity main = openMeTab(backend.store.appFun).get();
        ViewGroup list = main.findViewById(R.id.ll_me_entry);
        String shown = texts((View) list.getParent().getParent());
        assertTrue(shown, shown.contains("未登录 | ID:-- |"));
        assertTrue(shown, shown.contains("| 我的资源 | 意见反馈 | 关于我们 | 我的收藏 | 帮助中心 | 常见问题 | 邀请好友 | 联系客服 | 设置 |"));
        // Each of these rows, and the avatar below, needs a login and opens LoginActivity when
        // nobody is logged in.
        for (int id : new int[]{R.id.ltv_me_skill, R.id.ltv_me_wallet, R.id.ltv_me_runtaskcount,
                R.id.ltv_me_waitsubmitcount, R.id.ltv_me_waitcheckcount}) {
            assertEquals(LoginActivity.class.getName(), target(click(main, main.findViewById(id))));
        }
        assertEquals(LoginActivity.class.getName(), target(click(main, (View) main.findViewById(R.id.cv_me_icon).getParent())));
        // 我的收藏 (needLogin 1), added after the task rows
        assertEquals(LoginActivity.class.getName(), target(click(main, list.getChildAt(7))));
        // Row 8, 帮助中心, opens help.html without a login.
        assertTrue(target(click(main, list.getChildAt(8))).endsWith("files/help.html"));
    }

    @Test
    public void eachRowOpensItsScreen() {
        loginAs(PHONE, PASSWORD);
        MainActivity main = openMeTab(backend.store.appFun).get();
        waitUntil(() -> texts(main.findViewById(R.id.ll_me_entry)).contains("88.50"));
        ViewGroup list = main.findViewById(R.id.ll_me_entry);
        assertEquals(EditUserInfoActivity.class.getName(),
                target(click(main, (View) main.findViewById(R.id.cv_me_icon).getParent())));
        // Common prefix for the backend's H5 pages as target prints them.
        String h5 = H5Activity.class.getName() + " " + backend.getBaseUrl() + "h5/page/";
        assertEquals(h5 + "resource/resource-list.html?isUserPublish=1", target(click(main, main.findViewById(R.id.ltv_me_skill))));
        Intent suggest = click(main, main.findViewById(R.id.ltv_me_suggest));
        assertEquals(ReportActivity.class.getName(), target(suggest));
        // The feedback row opens ReportActivity with report type 1.
        assertEquals(1, suggest.getIntExtra(ReportActivity.EXTRA_REPORT_TYPE, 0));
        assertEquals(h5 + "about.html", target(click(main, main.findViewById(R.id.ltv_me_aboutus))));
        assertEquals(h5 + "me/my_wallet.html?userId=1", target(click(main, main.findViewById(R.id.ltv_me_wallet))));
        assertEquals(PublishedTaskActivity.class.getName(), target(click(main, main.findViewById(R.id.ltv_me_runtaskcount))));
        Intent doing = click(main, main.findViewById(R.id.ltv_me_waitsubmitcount));
        assertEquals(CheckTaskTakeActivity.class.getName(), target(doing));
        // The two task rows open the same screen, told apart by entry_tasktake 3 or 2, each with
        // its header counter as the unread count: 待提交1 gives 1 and 待审核2 gives 2.
        assertEquals(3, doing.getIntExtra("entry_tasktake", 0));
        assertEquals(1, doing.getIntExtra("TASK_CHECK_UN_READ_COUNT", 0));
        Intent check = click(main, main.findViewById(R.id.ltv_me_waitcheckcount));
        assertEquals(2, check.getIntExtra("entry_tasktake", 0));
        assertEquals(2, check.getIntExtra("TASK_CHECK_UN_READ_COUNT", 0));
        assertEquals(h5 + "me/invite_code.html", target(click(main, main.findViewById(R.id.ltv_me_invite))));
        assertEquals(MsgActivity.class.getName(), target(click(main, main.findViewById(R.id.ltv_me_notify))));
        // The last two rows are 联系客服, which opens a dialog mentioning 客服, and 设置, which opens
        // SettingActivity.
        int n = list.getChildCount();
        click(main, list.getChildAt(n - 2));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("客服"));
        assertEquals(SettingActivity.class.getName(), target(click(main, list.getChildAt(n - 1))));
    }
}
