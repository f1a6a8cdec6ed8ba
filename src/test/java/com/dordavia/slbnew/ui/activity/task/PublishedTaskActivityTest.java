/*
 * Tests the screen that lists the user's published tasks by state, and holds the page and confirm
 * helpers that CheckTaskTakeActivityTest also uses. page selects a pager tab and waits until that
 * fragment's list has an adapter. confirm checks the latest alert's message and presses its
 * positive button. task looks a task up in the backend store so a test can read or change its
 * state. The tests click a row action, confirm it, wait for the list to reload, then check the
 * stored state and the toast.
 */
package com.dordavia.slbnew.ui.activity.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.common.H5BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishedTaskActivityTest extends AppTestBase {

    /** The list of the pager's page at index, once it has loaded. */
    public static ListView page(FragmentActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.vp_content_fragment);
        // Selecting the tab first makes the pager build that page's fragment if it has not been
        // built yet.
        pager.setCurrentItem(index);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // Both the fragment's view and the list's adapter must exist: a null view would throw on
        // findViewById, and an adapter is taken as the sign that the page has loaded.
        waitUntil(() -> adapter.getItem(index).getView() != null
                && ((ListView) adapter.getItem(index).getView().findViewById(R.id.lv_task_list)).getAdapter() != null);
        return adapter.getItem(index).getView().findViewById(R.id.lv_task_list);
    }

    private stub.backend.Store.Task task(int id) {
        // get() throws if no task has that id, which fails the test rather than returning null.
        return backend.store.tasks.stream().filter(t -> t.id == id).findFirst().get();
    }

    public static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void myTasksByStateWithTheirActions() {
        loginAs(PHONE, PASSWORD);
        PublishedTaskActivity a = Robolectric.buildActivity(PublishedTaskActivity.class).setup().get();
        assertTrue(texts(a.findViewById(R.id.tab_layout_task)).startsWith("待审核 | 审核失败 | 进行中 | 已结束 | 已清算 | 已暂停 | 已放弃 |"));
        ListView waiting = page(a, 0);
        assertEquals(1, waiting.getAdapter().getCount());
        View row = waiting.getChildAt(0);
        String shown = texts(row);
        // The row text is the row's texts joined with " | ", and the dates are checked only up to
        // the month.
        assertTrue(shown, shown.startsWith("注册外卖平台 | 待审核 | 进度:0人已完成 | 剩余49 | 开始时间：2023-11-"));
        assertTrue(shown, shown.contains("结束时间：2030-03-") && shown.endsWith("7.75元 | 放弃审核 | "));
        // A task waiting for review shows its state label in orange.
        assertEquals(a.getResources().getColor(R.color.orange),
                ((TextView) row.findViewById(R.id.tv_item_statedes)).getCurrentTextColor());

        // Clicking the row body, not an action, opens the details page of task 18.
        waiting.performItemClick(row, 0, 0);
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(H5BaseActivity.H5URL)
                .endsWith("page/task/task_details.html?userId=1&taskId=18"));
        // The add button belongs to the activity's layout, so it is reached through the list's
        // root view.
        waiting.getRootView().findViewById(R.id.rl_paidplay_add).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(H5BaseActivity.H5URL)
                .endsWith("page/task/custom_first.html?userId=1"));

        // give up the review: asked first, then CODE0030, and the list reloads without it
        row.findViewById(R.id.tv_item_giveup).performClick();
        confirm("确要放弃审核吗？");
        waitUntil(() -> waiting.getAdapter().getCount() == 0);
        // Giving up the review sets task 18's stored state to 7, and the pending list becomes
        // empty.
        assertEquals(7, task(18).state);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // a running task is stopped from its tab
        ListView running = page(a, 2);
        assertEquals(a.getResources().getColor(R.color.green),
                ((TextView) running.getChildAt(0).findViewById(R.id.tv_item_statedes)).getCurrentTextColor());
        // The id is read before stopping, because the stopped task leaves this list when it
        // reloads.
        int first = ((TaskResult) running.getAdapter().getItem(0)).id;
        running.getChildAt(0).findViewById(R.id.tv_item_stop).performClick();
        confirm("确要停止任务吗？");
        // The reload after stopping leaves five rows in the running tab.
        waitUntil(() -> running.getAdapter().getCount() == 5);
        // The stopped task's stored state becomes 4.
        assertEquals(4, task(first).state);
    }

    @Test
    public void serverRefusalShowsItsMessage() {
        loginAs(PHONE, PASSWORD);
        PublishedTaskActivity a = Robolectric.buildActivity(PublishedTaskActivity.class).setup().get();
        ListView failed = page(a, 1);
        // The store changes after the list has loaded, so the row still offers delete but the
        // server refuses it.
        task(19).state = 3; // changed meanwhile, no longer deletable
        failed.getChildAt(0).findViewById(R.id.tv_item_delete).performClick();
        confirm("确要删除任务吗？");
        waitUntil(() -> "当前状态不能进行该操作".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete leaves the row in the list.
        assertEquals(1, failed.getAdapter().getCount());
    }
}
