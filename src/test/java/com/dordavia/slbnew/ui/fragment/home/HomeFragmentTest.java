/*
 * Checks MainActivity's home tab against the stub backend's data. It covers the top block (ad
 * pages with their dots, entry icons and notice line), the super-task grid, the paged task list
 * with scroll loading and pull to refresh, and where taps on entries, ads and tasks lead. A
 * @Before clears UserUtil.user so each test starts logged out, and the second test logs in partway
 * to get past the gates on task taps. Screens are started and read through MainActivityTest's
 * start, page and next helpers.
 */
package com.dordavia.slbnew.ui.fragment.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.databinding.FragmentHomeBinding;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.activity.MainActivityTest;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {

    @Before
    public void loggedOut() {
        // Clears the user field directly, so the home page loads as a guest and gated taps open
        // LoginActivity.
        UserUtil.user = null;
    }

    @Test
    public void homeShowsTopBlockSuperTasksAndPagedTasks() throws Exception {
        // With recHomeOpen 0 on every task the super-task grid stays hidden; the last part of the
        // test sets it on one task to make it appear.
        for (Store.Task t : backend.store.tasks) {
            t.recHomeOpen = 0;
        }
        MainActivity main = MainActivityTest.start(backend);
        FragmentHomeBinding b = ((HomeFragment) MainActivityTest.page(main, 0)).binding;
        // Also waits for the me-list entries that the home load caches, since the counts below
        // read that cache.
        waitUntil(() -> b.lvHomeItem.getCount() == 15 && CacheUtil.getMeListEntryList() != null);
        assertEquals(2, ((ViewGroup) b.htvHomeTop.findViewById(R.id.ll_home_point)).getChildCount()); // a dot per ad page
        String top = texts(b.htvHomeTop);
        assertTrue(top, top.endsWith("签到 | 邀请 | 排行 | 攻略 | 公告 | 平台规则已更新，请查看详情 | "));
        assertEquals(2, CacheUtil.getMeListEntryList().size());
        assertEquals(2, CacheUtil.getMeTopEntryList().size());
        GridView superTasks = b.htvHomeTop.findViewById(R.id.gv_home_super_task);
        assertEquals(View.GONE, superTasks.getVisibility());

        // scrolled to the end: the next page, then an empty page ends loading more
        b.svHomeAll.scrollTo(0, 100000);
        // The second page adds 2 tasks to the first 15, making 17.
        waitUntil(() -> b.lvHomeItem.getCount() == 17);
        // Scrolling up and down again asks for a third page, which comes back empty and replaces
        // further loading with the 查看更多 link.
        b.svHomeAll.scrollTo(0, 0);
        b.svHomeAll.scrollTo(0, 100000);
        waitUntil(() -> b.tvHomeMore.getVisibility() == View.VISIBLE && b.tvHomeMore.getText().toString().equals("查看更多"));
        // Another scroll changes neither the label nor the count, so loading stops after the empty
        // page.
        b.svHomeAll.scrollTo(0, 0);
        b.svHomeAll.scrollTo(0, 100000);
        assertEquals("查看更多", b.tvHomeMore.getText().toString());
        assertEquals(17, b.lvHomeItem.getCount());

        // The link moves the main pager to index 1.
        b.tvHomeMore.performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());

        // pull to refresh: the first page again, and the super task grid once there is one
        backend.store.tasks.get(0).recHomeOpen = 1;
        pull(b.srRefresh);
        waitUntil(() -> b.lvHomeItem.getCount() == 15 && superTasks.getVisibility() == View.VISIBLE);
        assertEquals(1, superTasks.getCount());
        assertFalse(b.srRefresh.isRefreshing());
    }

    @Test
    public void entriesAndTasksOpenTheirPagesThroughTheGates() {
        MainActivity main = MainActivityTest.start(backend);
        FragmentHomeBinding b = ((HomeFragment) MainActivityTest.page(main, 0)).binding;
        waitUntil(() -> b.lvHomeItem.getCount() == 15);
        // Entry and ad targets in the backend's data are under its files/ path.
        String files = backend.getBaseUrl() + "files/";

        GridView icons = b.htvHomeTop.findViewById(R.id.gv_home_icon);
        // A null view is passed because the result is checked only by position; index 0 needs a
        // login and opens LoginActivity.
        icons.performItemClick(null, 0, 0); // 签到 needs login
        assertEquals(".ui.activity.user.LoginActivity", MainActivityTest.next(main));
        // 排行 needs no login and opens its URL in H5Activity; next gives the class name after the
        // app package plus the URL.
        icons.performItemClick(null, 2, 2); // 排行
        assertEquals(".ui.activity.H5Activity " + files + "rank.html", MainActivityTest.next(main));
        ViewPager ads = b.htvHomeTop.findViewById(R.id.vp_home_msg);
        // Searches the ad pager's children for the one showing 新人福利 rather than relying on an
        // index.
        int i = 0;
        while (!texts(ads.getChildAt(i)).equals("新人福利 | ")) {
            i++;
        }
        ads.getChildAt(i).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(files + "ad1.html", ad.getStringExtra(H5BaseActivity.H5URL));
        // Building H5Activity from the captured intent checks that the ad URL is actually loaded
        // in its web view.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, ad).setup().get();
        assertEquals(files + "ad1.html", shadowOf(page.bridgeWebView).getLastLoadedUrl());

        // a task through the phone gate: login first, a frozen account is told so, then its detail page
        int taskId = ((TaskResult) b.lvHomeItem.getAdapter().getItem(0)).id;
        b.lvHomeItem.performItemClick(null, 0, 0);
        assertEquals(".ui.activity.user.LoginActivity", MainActivityTest.next(main));
        // A frozen account gets a toast and no screen is started.
        loginAs(FROZEN_PHONE, PASSWORD);
        b.lvHomeItem.performItemClick(null, 0, 0);
        assertEquals("账号已被冻结，请联系客服", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        loginAs(PHONE, PASSWORD);
        b.lvHomeItem.performItemClick(null, 0, 0);
        // UrlUtil builds the expected detail URL for user 1 and the first task's id.
        assertEquals(".ui.activity.H5Activity " + UrlUtil.getTaskDetailUrl(1, taskId), MainActivityTest.next(main));
    }
}
