/*
 * Shows the header block of the home list: an ad carousel with dot indicators, an icon grid, a
 * notice line and a separate grid of tasks. setData sorts a flat list of entries by type into five
 * lists, shows the ad, icon and notice lists, and caches the whole grouped result. The carousel
 * gets one dot per page, and a background thread moves it forward every four seconds through the
 * host activity's UI thread. setSuperTaskViewData and setTextTips fill their parts on their own.
 * The context passed to any constructor must be an Activity, because init casts it.
 */
package com.dordavia.slbnew.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.HomeInfoEntry;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.http.entity.HomeInfoResult;
import com.dordavia.slbnew.ui.adapter.HomeIconAdapter;
import com.dordavia.slbnew.ui.adapter.HomeViewpageAdapter;
import com.dordavia.slbnew.ui.adapter.SuperTaskAdapter;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的ListView headView
 */
public class HomeTopView extends LinearLayout {
    private static final String TAG = HomeTopView.class.getSimpleName();

    private Context mContext;
    private Activity activity;
    private RelativeLayout rl_home_content;
    private ViewPager vp_home_msg; //轮播广告
    private LinearLayout ll_home_point; // 轮播点
    private LinearLayout ll_home_tips; //text tips
    private TextView tv_home_tips; //text tips
    private View view_div_icon;
    private GridView gv_home_icon; //首页图标
    private GridView gv_home_super_task; //超级信托

    public HomeTopView(Context context) {
        super(context);
        init(context);
    }

    public HomeTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 初始化操作
     *
     * @param context
     */
    private void init(Context context) {
        mContext = context;
        // The cast throws ClassCastException for a non-Activity context. The activity is kept for
        // isFinishing and runOnUiThread in the auto-scroll thread.
        activity = (Activity) mContext;
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search those children.
        View homeTopView = inflate(context, R.layout.layout_home_top_view, this);
        gv_home_icon = homeTopView.findViewById(R.id.gv_home_icon);
        view_div_icon = homeTopView.findViewById(R.id.view_div_icon);
        vp_home_msg = homeTopView.findViewById(R.id.vp_home_msg);
        ll_home_point = homeTopView.findViewById(R.id.ll_home_point);
        rl_home_content = homeTopView.findViewById(R.id.rl_home_content);
        ll_home_tips = homeTopView.findViewById(R.id.ll_home_tips);
        tv_home_tips = homeTopView.findViewById(R.id.tv_home_tips);

        //超级信托
        gv_home_super_task = homeTopView.findViewById(R.id.gv_home_super_task);
    }

    /**
     * 初始化viewpage
     */
    private boolean isViewPageInited = false;
    /**
     * Index of the dot that is currently enabled. It is shared across scroll callbacks so that
     * each callback can turn the old dot off before it turns the new one on.
     */
    private int previousSelectedPosition = 0;

    /**
     * Rebuilds the dot row for size pages and replaces the page listener on each call. The
     * auto-scroll thread starts at most once per view, guarded by isViewPageInited.
     */
    private void initViewPage(final int size) {
        // With a single page no dots are added and no thread is started. The listener below still
        // runs, but getChildAt returns null, and the null checks skip it.
        if (size > 1) {
            //设置显示数据
            ll_home_point.removeAllViews();
            for (int i = 0; i < size; i++) {
                View view = new View(getContext());
                //选择器
                view.setBackgroundResource(R.drawable.selector_bg_point);
                // LayoutParams resolves to LinearLayout.LayoutParams through the superclass, in
                // pixels: each dot is 30 by 30, with a 10-pixel gap before every dot except the
                // first.
                LayoutParams params = new LayoutParams(30, 30);
                if (i != 0) {
                    params.leftMargin = 10;
                }
                // Every dot starts disabled, and the listener enables only the dot for the current
                // position.
                view.setEnabled(false);
                ll_home_point.addView(view, params);
            }
        }
        //设置ViewPage的监听事件
        vp_home_msg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滚动时调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              /*
              * position:当前页面，及你点击滑动的页面
              * positionOffset:当前页面偏移的百分比
              * positionOffsetPixels:当前页面偏移的像素位置
              * */
                position = position % size;
                // Position has already been reduced modulo size to get a dot index. With 3 ads,
                // page 4 maps to dot 1. The update runs on each scroll callback, not only when a
                // page is selected.
                View previousPoint = ll_home_point.getChildAt(previousSelectedPosition);
                View currentPoint = ll_home_point.getChildAt(position);
                if (previousPoint != null) {
                    previousPoint.setEnabled(false);
                }
                if (currentPoint != null) {
                    currentPoint.setEnabled(true);
                }
                // Remembered so that the next callback disables this dot.
                previousSelectedPosition = position;
            }

            //某个页面被选择了
            @Override
            public void onPageSelected(int position) {
              /*
              * position:当前被选中页面
              * */
            }

            //viewpage滚动状态发生变化
            @Override
            public void onPageScrollStateChanged(int state) {
            /*
            *ViewPager.SCROLL_STATE_DRAGGING:拖拽页面   1
            *ViewPager.SCROLL_STATE_SETTLING:自动滑向最终位置  2
            *ViewPager.SCROLL_STATE_IDLE:空闲       0
            * */
            }
        });

        // Later calls to setData, or a single-page list, do not start a second thread.
        if (!isViewPageInited && size > 1) {
            isViewPageInited = true;
            new Thread() {
                @Override
                public void run() {
                    // Each cycle sleeps four seconds, then posts one page advance.
                    while (true) {
                        try {
                            Thread.sleep(4000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            // The advance is posted only while the activity exists and is not
                            // finishing; otherwise the cycle just waits again.
                            if (activity != null && !activity.isFinishing())
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int currentItem = vp_home_msg.getCurrentItem();
                                        // This must run on the UI thread because it changes the
                                        // ViewPager. The resulting scroll callbacks move the dot
                                        // indicator.
                                        vp_home_msg.setCurrentItem(currentItem + 1);
                                    }
                                });
                        } catch (Exception e) {
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * 首页 信息显示
     */
    private void showHomeInfoData(final HomeInfoResult homeInfoResult) {
        // Each section is filled only when its list is non-empty. An empty list leaves that
        // section's views as they were.
        if (!ListUtil.isEmpty(homeInfoResult.topViewPageList)) {
            rl_home_content.setVisibility(VISIBLE);
            HomeViewpageAdapter adapter = new HomeViewpageAdapter(homeInfoResult.topViewPageList, getContext());
            vp_home_msg.setAdapter(adapter);
            // The page count is passed so the number of dots matches the adapter's list.
            initViewPage(homeInfoResult.topViewPageList.size());
        }

        if (!ListUtil.isEmpty(homeInfoResult.iconEntryList)) {
            gv_home_icon.setVisibility(VISIBLE);
            view_div_icon.setVisibility(VISIBLE);
            HomeIconAdapter homeIconAdapter = new HomeIconAdapter(homeInfoResult.iconEntryList, getContext());
            gv_home_icon.setAdapter(homeIconAdapter);
            // The column count is the smaller of the icon count and 4. For example, 3 icons give 3
            // columns, and 7 icons give 4 columns over two rows.
            int numColumns;
            if (homeInfoResult.iconEntryList.size() <= 4) {
                numColumns = homeInfoResult.iconEntryList.size();
            } else {
                numColumns = 4;
            }
            gv_home_icon.setNumColumns(numColumns);
            gv_home_icon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //进入对应的界面
                    IntentUtils.showIconActivity(homeInfoResult.iconEntryList.get(position), getContext());
                }
            });
        }

        if (!ListUtil.isEmpty(homeInfoResult.noticeList)) {
            // Only the first notice is shown.
            setTextTips(homeInfoResult.noticeList.get(0).getSubName());
        }
    }

    /**
     * 首页总数据
     *
     * @param data
     */
    public void setData(List<HomeInfoEntry> data) {
        // Groups entries by their type value. An entry whose type matches none of the five is
        // dropped, and a null list throws NullPointerException in the loop.
        List<HomeInfoEntry> topViewPageList = new ArrayList<HomeInfoEntry>();
        List<HomeInfoEntry> iconEntryList = new ArrayList<HomeInfoEntry>();
        List<HomeInfoEntry> noticeList = new ArrayList<HomeInfoEntry>();
        List<HomeInfoEntry> meListEntryList = new ArrayList<HomeInfoEntry>();
        List<HomeInfoEntry> meTopEntryList = new ArrayList<>();

        // The else-if chain puts each entry into at most one list.
        for (HomeInfoEntry homeInfo : data) {
            if (homeInfo.getType() == HomeInfoEntry.HomeInfoType.ViewPageAd.getValue()) {
                topViewPageList.add(homeInfo);
            } else if (homeInfo.getType() == HomeInfoEntry.HomeInfoType.Icon.getValue()) {
                iconEntryList.add(homeInfo);
            } else if (homeInfo.getType() == HomeInfoEntry.HomeInfoType.Notice.getValue()) {
                noticeList.add(homeInfo);
            } else if (
                    homeInfo.getType() == HomeInfoEntry.HomeInfoType.MeListEntry.getValue()) {
                meListEntryList.add(homeInfo);
            } else if (homeInfo.getType() == HomeInfoEntry.HomeInfoType.MeTopEntry.getValue()) {
                meTopEntryList.add(homeInfo);
            }
        }


        HomeInfoResult homeInfoResult = new HomeInfoResult();
        homeInfoResult.topViewPageList = topViewPageList;
        homeInfoResult.iconEntryList = iconEntryList;
        homeInfoResult.noticeList = noticeList;
        homeInfoResult.meListEntryList = meListEntryList;
        homeInfoResult.meTopEntryList = meTopEntryList;

        // The two "me" lists are not shown by this view; they only travel into the cached result.
        showHomeInfoData(homeInfoResult);

        // Caching happens after the display, with the full grouped result.
        CacheUtil.putAllEntryList(homeInfoResult);
    }

    /**
     * 设置超级信托
     *
     * @param taskList
     */
    public void setSuperTaskViewData(final List<TaskResult> taskList) {
        // A new adapter and click listener replace any earlier ones on each call.
        gv_home_super_task.setVisibility(VISIBLE);
        final SuperTaskAdapter superTaskAdapter = new SuperTaskAdapter(taskList, getContext());
        gv_home_super_task.setAdapter(superTaskAdapter);
        // The column count is at least 2. One task gets 2 columns, so its cell takes half the
        // width; 3 tasks get 3 columns in one row.
        int columns=Math.max(taskList.size(), 2);  // 当只有1个超级信托时，让不充满屏幕，不然会看不到分割线
        gv_home_super_task.setNumColumns(columns);
        gv_home_super_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is ignored unless UserUtil reports the phone as authorized.
                if (!UserUtil.isPhoneAuthorized(getContext()))
                    return;

                TaskResult taskResult = taskList.get(position);
                // The detail URL is built from the current user id and the clicked task's id. The
                // position indexes taskList, the list the adapter uses.
                IntentUtils.showH5Activity(getContext(), UrlUtil.getTaskDetailUrl(UserUtil.getUserId(), taskResult.id));
            }
        });
    }

    /**
     * 设置text tips
     *
     * @param text
     */
    public void setTextTips(String text) {
        // Makes the tips row visible before setting its text. It is called with the first notice
        // and can also be called directly.
        ll_home_tips.setVisibility(VISIBLE);
        tv_home_tips.setText(text);
    }
}
