/*
 * Robolectric tests of the task home page (TaskFragment), run against the backend and its store
 * that AppTestBase provides. The first test starts MainActivity through MainActivityTest's helpers
 * and reads the four order tabs of the fragment's pager. It narrows them with the type popup,
 * opens a task's H5 detail page and checks how a server failure is handled. The second test builds
 * the screen by hand and recreates it, checking that the old task page leaves EventBus and that
 * the new pager loads its list again. The static UserUtil.user is cleared first, so the first test
 * starts logged out.
 */
package com.dordavia.slbnew.ui.fragment.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.AppStoreFunResult;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.databinding.FragmentTaskBinding;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.activity.MainActivityTest;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class TaskFragmentTest extends AppTestBase {

    /**
     * Reads row i straight from the list's adapter, not from a child view, so rows that are
     * scrolled out of view can still be checked.
     */
    private static TaskResult item(ListView list, int i) {
        return (TaskResult) list.getAdapter().getItem(i);
    }

    @Test
    public void typeBarFiltersEveryOrderTabAndTasksOpenTheirPages() throws Exception {
        // Starts logged out. The login comes only further down, just before a task row is clicked.
        UserUtil.user = null;
        MainActivity main = MainActivityTest.start(backend);
        TaskFragment task = (TaskFragment) MainActivityTest.page(main, 1);
        FragmentTaskBinding b = task.binding;
        // Moves the pager to its last tab before the loop. The loop reads a ListView from each
        // page fragment's getView(), so every page must already have a view.
        b.vpTopFragment.setCurrentItem(3);
        ListView[] lists = new ListView[4];
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            lists[i] = ((FragmentPagerAdapter) b.vpTopFragment.getAdapter()).getItem(i).getView().findViewById(R.id.lv_task_list);
            titles.append(b.tabLayout.getTabAt(i).getText()).append(' ');
        }
        assertEquals("最新 最热 高价 优质 ", titles.toString());
        // The lists fill in after the task types and the four order requests come back. Each tab
        // shows 15 rows of the store's tasks.
        waitUntil(() -> task.mTaskTypeList != null && lists[0].getCount() == 15 && lists[1].getCount() == 15
                && lists[2].getCount() == 15 && lists[3].getCount() == 15);
        // The same store tasks are sorted differently per tab: on the newest tab task 17 comes
        // first, and on the high-price tab (index 2) the first task costs 10.
        assertEquals(17, (int) item(lists[0], 0).id); // newest first
        assertEquals(10f, item(lists[2], 0).price, 0); // dearest first

        b.rlTopType.performClick();
        // The type choices open in a popup window, so they are read from the application shadow's
        // latest popup, not from the fragment's views.
        ViewGroup types = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("全部 | 下载体验 | 注册账号 | 关注点赞 | 问卷调查 | ", texts(types));
        // Child 4 is the last choice, 问卷调查, going by the order of the texts asserted above.
        // Picking it reloads all four tabs, and each then holds only that type's 4 tasks.
        types.getChildAt(4).performClick();
        waitUntil(() -> lists[0].getCount() == 4 && lists[1].getCount() == 4 && lists[2].getCount() == 4 && lists[3].getCount() == 4);
        for (ListView list : lists) {
            for (int i = 0; i < 4; i++) {
                assertEquals("问卷调查", item(list, i).taskTypeDesc);
            }
        }

        // Logs in before the row click, so that the click leads to the detail screen and not
        // elsewhere.
        loginAs(PHONE, PASSWORD);
        lists[2].performItemClick(null, 0, 0);
        // The expected screen is H5Activity with the detail URL that UrlUtil builds from 1 and the
        // clicked task's id.
        assertEquals(".ui.activity.H5Activity " + UrlUtil.getTaskDetailUrl(1, item(lists[2], 0).id), MainActivityTest.next(main));

        // a failure from the server: its errorDec is shown and the refresh ends
        backend.store.tasks.add(null);
        // The list sits three levels below the SwipeRefreshLayout that the pull is made on.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) lists[0].getParent().getParent().getParent();
        pull(refresh);
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals("服务器内部错误", ShadowToast.getTextOfLatestToast());
        // After the failure the newest tab still shows the 4 filtered rows it had before.
        assertEquals(4, lists[0].getCount());
    }

    @Test
    public void recreatedScreenShowsItsTaskPagesAndOldPagesLeaveTheBus() {
        // Caches the backend's app switches before the activity is built by hand, since this test
        // does not go through MainActivityTest.start.
        CacheUtil.saveAppFun(new Gson().fromJson(backend.store.appFun, AppStoreFunResult.class));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentTaskBinding b = ((TaskFragment) MainActivityTest.page(controller.get(), 1)).binding;
        // Keeps the first page fragment of the screen as it was before the recreate, so the later
        // checks can look at that old instance.
        Fragment old = ((FragmentPagerAdapter) b.vpTopFragment.getAdapter()).getItem(0);
        waitUntil(() -> ((ListView) old.getView().findViewById(R.id.lv_task_list)).getCount() == 15);

        controller.recreate();
        // The fragment from before the recreate must no longer be registered on the default
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(old));
        ViewPager pager = controller.get().findViewById(R.id.vp_top_fragment);
        // The new pager's first list is looked up again by id, because the old ListView belongs to
        // the destroyed screen.
        waitUntil(() -> pager.findViewById(R.id.lv_task_list) != null
                && ((ListView) pager.findViewById(R.id.lv_task_list)).getCount() == 15);
    }
}
