/*
 * Drives the task-take review screen in Robolectric against the backend store in two runs.
 * queryType 2 lists others' takes of the logged-in user's tasks, and queryType 3 lists the user's
 * own takes. Each run starts the activity through open, reads the tab titles and the pager's
 * current page, then clicks a row action and reads the H5 URL of the next started activity through
 * url. The first run also changes a take in the store and pauses and resumes the screen to show
 * that the list reloads.
 */
package com.dordavia.slbnew.ui.activity.task;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.H5BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckTaskTakeActivityTest extends AppTestBase {

    /** Starts the screen with the extras that the Me tab's row gives. */
    private static ActivityController<CheckTaskTakeActivity> open(int queryType, int count) {
        // The count goes in parentheses after the pending tab's title, so open(2, 2) gives
        // "审核中(2)".
        Intent intent = new Intent().putExtra("entry_tasktake", queryType).putExtra("TASK_CHECK_UN_READ_COUNT", count);
        // setup() creates, starts and resumes the activity, so the tab layout and the pager exist
        // when the test reads them.
        return Robolectric.buildActivity(CheckTaskTakeActivity.class, intent).setup();
    }

    private static String url(CheckTaskTakeActivity a) {
        // getNextStartedActivity consumes the intent, so a second call after a single click finds
        // nothing and getStringExtra would throw.
        return shadowOf(a).getNextStartedActivity().getStringExtra(H5BaseActivity.H5URL);
    }

    @Test
    public void takesByStateOpenCheckAndSubmitPagesAndReload() {
        loginAs(PHONE, PASSWORD);
        // others' takes of my tasks: the pending "审核中" tab is shown first, with the count
        ActivityController<CheckTaskTakeActivity> controller = open(2, 2);
        CheckTaskTakeActivity a = controller.get();
        assertEquals("审核任务", a.getTv_base_centerText().getText().toString());
        TabLayout tabs = a.findViewById(R.id.tab_layout_task);
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        assertEquals("未提交 | 已通过 | 审核中(2) | 审核未通过 | 申诉中 | 申诉失败 | 已放弃 | 过期自动放弃 | ", texts(tabs));
        // Index 2 is the third tab, "审核中", which is the pending tab for queryType 2.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_content_fragment)).getCurrentItem());
        ListView checking = PublishedTaskActivityTest.page(a, 2);
        assertEquals(2, checking.getAdapter().getCount());
        String row = texts(checking.getChildAt(0));
        assertTrue(row, row.contains("点赞短视频作品 | ") && row.contains("审核中 | ") && row.contains("元"));
        checking.getChildAt(0).findViewById(R.id.tv_item_check).performClick();
        // The URL carries the first row's task, taker and take ids, so the check page knows which
        // take to judge.
        assertTrue(url(a).endsWith("page/task/task_check.html?taskId=7&doTaskUserId=4&taskTakeId=3"));
        // the take was checked on that page: back here the list reloads
        backend.store.takes.get(2).state = 1;
        // Pausing and then resuming stands for coming back from the H5 page, which is when the
        // list reloads.
        controller.pause().resume();
        waitUntil(() -> checking.getAdapter().getCount() == 1);
        controller.pause().stop().destroy();

        // my own takes: the pending "未提交" tab, "submit" opens the task-submit page
        CheckTaskTakeActivity mine = open(3, 1).get();
        // For queryType 3 the count goes on the first tab, "未提交", not on "审核中".
        assertTrue(texts(mine.findViewById(R.id.tab_layout_task)).startsWith("未提交(1) | 已通过 | 审核中 |"));
        ListView notSubmitted = PublishedTaskActivityTest.page(mine, 0);
        assertEquals(1, notSubmitted.getAdapter().getCount());
        notSubmitted.getChildAt(0).findViewById(R.id.tv_item_submit).performClick();
        assertTrue(url(mine).endsWith("page/task/task_submit.html?userId=1&taskId=2&taskTakeId=5"));
    }
}
