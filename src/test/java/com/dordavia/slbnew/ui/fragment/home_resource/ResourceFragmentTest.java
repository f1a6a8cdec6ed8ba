/*
 * Robolectric tests of the resource lists on two screens, both opened with
 * MsgTypeListFragmentTest's startMain and page helpers. They cover the newest-first order, paging
 * by scrolling to the end, each row's title, tags and labels, and the contact icons. They also
 * check the row image, opening a resource's H5 detail page, a list made by classify, and what an
 * empty store and a stopped backend show. Rows are added to backend.store.resources before the
 * screen starts, because the lists load on start.
 */
package com.dordavia.slbnew.ui.fragment.home_resource;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Resource;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.backend.Store;

import static com.dordavia.slbnew.ui.fragment.MsgTypeListFragmentTest.bottomText;
import static com.dordavia.slbnew.ui.fragment.MsgTypeListFragmentTest.page;
import static com.dordavia.slbnew.ui.fragment.MsgTypeListFragmentTest.scrollToEnd;
import static com.dordavia.slbnew.ui.fragment.MsgTypeListFragmentTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resource lists (CODE0043) of the resource home tab and the resource tab. */
public class ResourceFragmentTest extends AppTestBase {

    /**
     * True when the view with the given id inside a list row is visible. A view that is gone or
     * invisible counts as not shown.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void resourceHomeTabListsByOrderPagedWithMarks() {
        // Adds ten resources with ids 20 to 29. Timestamps rise with i, so 资源9 is the newest of
        // them and 资源0 the oldest. Each has QQ, WeChat and phone contacts and five labels.
        for (int i = 0; i < 10; i++) {
            Store.Resource r = new Store.Resource();
            r.id = 20 + i;
            r.title = "资源" + i;
            r.category = 1;
            r.publishTimestamp = 1600000000000L + i;
            r.qq = "1" + i;
            r.weixin = "wx" + i;
            r.phone = "139" + i;
            r.labelList = Arrays.asList("一", "二", "三", "四", "五");
            backend.store.resources.add(r);
        }
        MainActivity main = startMain(1, 0);
        assertEquals("综合 | 最新 | 最热 | ", texts(main.findViewById(R.id.tab_store_msg)));
        // Index 1 selects the 最新 (newest) tab of the order tabs asserted above.
        View newest = page(main, R.id.tab_store_msg, R.id.vp_store_fragment, 1);
        ListView list = newest.findViewById(R.id.lv_msg_list);
        waitUntil(() -> list.getCount() == 15);
        View first = list.getChildAt(0);
        // The newest row is one of the store's own resources, with a tag and 免费 shown after its
        // title.
        assertEquals("PPT模板合集 | 优质资源 | 免费 | ", texts(first));
        // That row has QQ and WeChat contacts but no phone, so only the phone icon is hidden.
        assertTrue(shown(first, R.id.iv_item_qq) && shown(first, R.id.iv_item_weixin) && !shown(first, R.id.iv_item_phone));
        // Sorted newest first, 资源9 (the largest added timestamp) lands at row 7, below seven newer
        // rows from the store. Only the first four of its five labels are shown.
        View old = list.getChildAt(7);
        assertEquals("资源9 | 一 | 二 | 三 | 四 | ", texts(old));
        assertTrue(shown(old, R.id.iv_item_qq) && shown(old, R.id.iv_item_weixin) && shown(old, R.id.iv_item_phone));
        ImageView image = first.findViewById(R.id.iv_item_img);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        // The image is loaded in the background, so the test waits for a BitmapDrawable before
        // checking its width of 48.
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        scrollToEnd(newest);
        // The first page showed 资源9 to 资源2 at rows 7 to 14. The next page adds 资源1 and 资源0, which
        // brings the count to 17, with 资源0 last at row 16.
        waitUntil(() -> list.getCount() == 17);
        assertEquals("资源0 | 一 | 二 | 三 | 四 | ", texts(list.getChildAt(16)));
        // A second scroll finds nothing more, so the footer reads 已经到底了 and a no-more-data toast
        // appears.
        scrollToEnd(newest);
        waitUntil(() -> bottomText(newest).equals("已经到底了"));
        // the logged-out requests of the other tabs may toast after the list does
        assertTrue(ShadowToast.showedToast("没有更多数据了"));
    }

    @Test
    public void resourceTabListsByCategoryAndOpensDetail() {
        // Opens the other resource screen, whose tabs are categories instead of orders.
        MainActivity main = startMain(1, 1);
        assertEquals("优质资源 | 资源互换 | 资源共享 | ", texts(main.findViewById(R.id.tab_share_msg)));
        View exchange = page(main, R.id.tab_share_msg, R.id.vp_share_fragment, 1);
        ListView list = exchange.findViewById(R.id.lv_msg_list);
        waitUntil(() -> list.getCount() > 0);
        // Both rows of the 资源互换 tab carry that category. Only the second row, 旧相机, also shows 免费.
        assertEquals("二手书 | 资源互换 | 旧相机 | 资源互换 | 免费 | ", texts(list));
        // Clicking row 1 (旧相机) starts H5Activity on the detail page for id 5, the id of that
        // resource.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(H5BaseActivity.H5URL).endsWith("page/resource/resource-detail.html?id=5"));
    }

    @Test
    public void classifyPageListsInItsOrder() {
        MainActivity main = startMain(1, 0);
        // Builds a classify page for 2 and adds it straight into the activity's content, outside
        // any pager.
        ResourceFragment page = ResourceFragment.newInstanceByClassify(2);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ListView list = page.getView().findViewById(R.id.lv_msg_list);
        waitUntil(() -> list.getCount() == 7);
        // That list has 7 rows, and resource 4 comes first.
        assertEquals(4, ((Resource) list.getAdapter().getItem(0)).getId().intValue()); // most viewed first
    }

    @Test
    public void emptyAndFailingListsShowMessageAndEndProgress() throws Exception {
        // Empties the store, so the first load returns no rows.
        backend.store.resources.clear();
        MainActivity main = startMain(1, 0);
        View all = page(main, R.id.tab_store_msg, R.id.vp_store_fragment, 0);
        SwipeRefreshLayout refresh = pull(all);
        waitUntil(() -> !refresh.isRefreshing());
        // the logged-out requests of the other tabs may toast after the list does
        assertTrue(ShadowToast.showedToast("没有更多数据了"));
        // With no rows, the footer shows 已经到底了 along with the toast.
        assertEquals("已经到底了", bottomText(all));

        // With the backend stopped, the refresh fails with the network error toast and the footer
        // text is cleared.
        backend.stop();
        pull(all);
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("", bottomText(all));
    }
}
