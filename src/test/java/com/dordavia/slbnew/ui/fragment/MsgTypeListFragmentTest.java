/*
 * Checks the notification lists under the four message tabs, both in MainActivity's messages tab
 * and in MsgActivity, against the notices in backend.store. startMain caches switches and clicks a
 * bottom tab, page selects a message tab and waits for its fragment's view, scrollToEnd triggers
 * the next page load, and bottomText reads the end-of-list label. These helpers are public and
 * static so other tests can reuse them. Tests add notices to the store before a screen loads, then
 * wait on list counts because loading finishes later than the calls that start it.
 */
package com.dordavia.slbnew.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.AppStoreFunResult;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.activity.user.MsgActivity;
import com.dordavia.slbnew.util.CacheUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message lists (CODE0029) in the main messages tab and in MsgActivity. */
public class MsgTypeListFragmentTest extends AppTestBase {
    /**
     * Matches the middle of a row as texts joins it: a pipe separator, a time like 2020-09-13
     * 20:26, and another separator.
     */
    private static final String ROW = " \\| \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d \\| ";

    /** Starts MainActivity with the resource tabs and the given message switch, and clicks bottom tab {@code tab}. */
    public static MainActivity startMain(int msgType, int tab) {
        AppStoreFunResult fun = new AppStoreFunResult();
        // The tests check that msgType 1 and msgType 0 both give the same four message tabs.
        fun.taskOpenPublishType = 1;
        fun.taskOpenMsgType = msgType;
        CacheUtil.saveAppFun(fun);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(tab).performClick();
        return main;
    }

    /** Selects tab {@code i} of a tab layout and gives that page's view once it is made. */
    public static View page(Activity activity, int tabs, int pager, int i) {
        ((TabLayout) activity.findViewById(tabs)).getTabAt(i).select();
        ViewPager vp = activity.findViewById(pager);
        View[] view = new View[1];
        // The fragment's view is null until the pager has created it after the selection, so the
        // lambda stores it in a one-element array, which a lambda may write to, and the wait
        // repeats until it is set.
        waitUntil(() -> (view[0] = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView()) != null);
        return view[0];
    }

    /** Scrolls a list page to its end, which loads the next page. */
    public static void scrollToEnd(View page) {
        View scroll = page.findViewById(R.id.sv_skill_all);
        // Scrolling to the top first makes the next scroll a real move to the bottom even when the
        // list is already there.
        scroll.scrollTo(0, 0);
        // 1 << 20 is 1048576 pixels, far past any list's height.
        scroll.scrollTo(0, 1 << 20);
    }

    public static String bottomText(View page) {
        TextView loading = page.findViewById(R.id.tv_msg_loading);
        // Returns an empty string when the label is hidden, so a hidden label and an empty one
        // read the same.
        return loading.getVisibility() == View.VISIBLE ? loading.getText().toString() : "";
    }

    /**
     * Adds a notice for user 1, the user PHONE logs in as; taskId goes in thridId, and createTime
     * is in milliseconds.
     */
    private void notify(int id, int type, String taskId, String title, long time) {
        Store.Notify n = new Store.Notify();
        n.id = id;
        n.userId = 1;
        n.type = type;
        n.thridId = taskId;
        n.title = title;
        n.createTime = time;
        backend.store.notifies.add(n);
    }

    @Test
    public void messagesTabListsEachKindPagedBy15() {
        loginAs(PHONE, PASSWORD);
        // The 14 added notices plus the 6 the store already holds make 20: the first page shows
        // 15, one scroll adds the last 5, and the next scroll finds none and shows the end label.
        for (int i = 0; i < 14; i++) {
            notify(100 + i, 0, null, "公告" + i, 1600000000000L - i);
        }
        MainActivity main = startMain(1, 3);
        assertEquals("全部 | 技能消息 | 互动消息 | 系统消息 | ", texts(main.findViewById(R.id.tab_layout_msg)));
        View all = page(main, R.id.tab_layout_msg, R.id.vp_content_fragment, 0);
        ListView list = all.findViewById(R.id.lv_msg_list);
        waitUntil(() -> list.getCount() == 15);
        // Row 0 has no unread marker while row 2 has 未读, so read and unread rows differ only by
        // that text.
        assertTrue(texts(list.getChildAt(0)).matches("任务审核未通过" + ROW + "你提交的任务未通过审核 \\| "));
        assertTrue(texts(list.getChildAt(2)).matches("任务审核通过 \\| 未读" + ROW + "你提交的任务已通过审核 \\| "));
        scrollToEnd(all);
        waitUntil(() -> list.getCount() == 20);
        // The end label stays hidden after a page that still brought items.
        assertEquals("", bottomText(all));
        scrollToEnd(all);
        waitUntil(() -> bottomText(all).equals("已经到底了"));
        assertEquals(20, list.getCount());

        // Tab 2 shows only interactive notices, two from the store.
        View interactive = page(main, R.id.tab_layout_msg, R.id.vp_content_fragment, 2);
        ListView list2 = interactive.findViewById(R.id.lv_msg_list);
        waitUntil(() -> list2.getCount() > 0);
        assertEquals(2, list2.getCount());
        assertTrue(texts(list2).matches("任务申诉 \\| .*新的接单 \\| .*"));
    }

    @Test
    public void msgActivityAndResourceMsgTabListByKind() {
        loginAs(PHONE, PASSWORD);
        // MsgActivity and the main messages tab opened with msgType 0 are checked the same way;
        // tab 3 lists the two system notices.
        Activity[] screens = {Robolectric.buildActivity(MsgActivity.class).setup().get(), startMain(0, 3)};
        for (Activity screen : screens) {
            assertEquals("全部 | 技能消息 | 互动消息 | 系统消息 | ", texts(screen.findViewById(R.id.tab_layout_msg)));
            View system = page(screen, R.id.tab_layout_msg, R.id.vp_content_fragment, 3);
            ListView list = system.findViewById(R.id.lv_msg_list);
            waitUntil(() -> list.getCount() > 0);
            assertEquals(2, list.getCount());
            assertTrue(texts(list).matches("赏金退回 \\| .*系统公告 \\| .*平台规则已更新 \\| "));
        }
    }

    @Test
    public void tappingTaskNotificationOpensTaskDetail() {
        loginAs(PHONE, PASSWORD);
        // Type 3 with no task id and a time later than the store's notices; the test expects it at
        // row 0, making 6 + 1 = 7 rows.
        notify(200, 3, null, "任务状态变更", 1800000000000L);
        MainActivity main = startMain(1, 3);
        View all = page(main, R.id.tab_layout_msg, R.id.vp_content_fragment, 0);
        ListView list = all.findViewById(R.id.lv_msg_list);
        waitUntil(() -> list.getCount() == 7);
        // Row 1 is a store notice linked to task 8, so tapping it opens that task's detail page
        // for user 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(H5BaseActivity.H5URL).endsWith("page/task/task_details.html?userId=1&taskId=8"));
        // The added row has no task id, so tapping it only shows a toast and starts no screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loadedUnreadNotificationsAreMarkedRead() throws Exception {
        loginAs(PHONE, PASSWORD);
        MainActivity main = startMain(1, 3);
        View all = page(main, R.id.tab_layout_msg, R.id.vp_content_fragment, 0);
        ListView list = all.findViewById(R.id.lv_msg_list);
        waitUntil(() -> list.getCount() == 6);
        assertTrue(texts(list).contains("未读"));
        // Loading the list marks the logged-in user's unread notices as read on the server, so the
        // wait holds once every notice of user 1 has state 1.
        waitUntil(() -> backend.store.notifies.stream().allMatch(n -> n.userId != 1 || n.state == 1));
        // A pull reloads the list from the server's updated state, so no row shows 未读 any more.
        SwipeRefreshLayout refresh = pull(all);
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(6, list.getCount());
        assertFalse(texts(list).contains("未读"));
        // No notice of user 2 ends up read, so marking covers only the logged-in user's notices.
        assertEquals(0, backend.store.notifies.stream().filter(n -> n.userId == 2 && n.state == 1).count());
    }

    @Test
    public void failingAndEmptyListsShowMessageAndEndProgress() throws Exception {
        // With the store empty and nobody logged in, the first load fails with a login toast, and
        // a pull shows the toast again while the end label stays hidden.
        backend.store.notifies.clear();
        MainActivity main = startMain(1, 3);
        View all = page(main, R.id.tab_layout_msg, R.id.vp_content_fragment, 0);
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        SwipeRefreshLayout refresh = pull(all);
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", bottomText(all));

        // After login the same pull succeeds with zero items, and an empty list still shows the
        // end label.
        loginAs(PHONE, PASSWORD);
        pull(all);
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals("已经到底了", bottomText(all));
        assertEquals(0, ((ListView) all.findViewById(R.id.lv_msg_list)).getCount());
    }
}
