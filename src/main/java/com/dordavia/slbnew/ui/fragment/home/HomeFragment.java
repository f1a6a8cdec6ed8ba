/*
 * Shows the home tab: the htvHomeTop header, filled with top info and a super-task list, and a
 * task list that grows as the user scrolls. Two presenters load the data and call back into the
 * view methods here, which write into the data-bound layout. initData, pull-to-refresh and
 * scroll-to-end all trigger the same queries. Each task-list result replaces the list adapter, and
 * each row builds its chips, progress, price and title when it is bound. Tapping a row opens that
 * task's detail URL through IntentUtils.showH5Activity, but only when the phone is authorized.
 */
package com.dordavia.slbnew.ui.fragment.home;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.HomeInfoEntry;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentHomeBinding;
import com.dordavia.slbnew.databinding.ViewItemTaskBinding;
import com.dordavia.slbnew.http.param.TaskListParam;
import com.dordavia.slbnew.presenter.app.AppPresent;
import com.dordavia.slbnew.presenter.task.TaskPresenter;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.adapter.BaseBindingAdapter;
import com.dordavia.slbnew.ui.view.app.IAppVIew;
import com.dordavia.slbnew.ui.view.task.IQueryTaskView;
import com.dordavia.slbnew.util.FormatUtil;
import com.dordavia.slbnew.util.GlideUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ScreenUtils;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements IAppVIew,IQueryTaskView {
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Set in initView; every presenter callback below writes through it, so it must be set before
     * any result arrives.
     */
    FragmentHomeBinding binding;
    private AppPresent mAppPresent;
    private TaskPresenter mTaskPresent;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Fires the three initial loads. Results come back through onLoadHomeTopSuccess,
        // loadTaskListSuccess and loadHomeSuperTaskSuccess, and all of these need binding.
        mAppPresent = new AppPresent(this);
        mAppPresent.loadTopInfo();
        mTaskPresent = new TaskPresenter(this);
        mTaskPresent.queryTaskList(false, TaskListParam.TaskPositionType.Home);
        mTaskPresent.queryHomeSuperTask();
    }

    @Override
    protected void initView() {
        binding = (FragmentHomeBinding) this.dataBinding;
        binding.srRefresh.setColorSchemeResources(R.color.app_Refresh_start_color, R.color.app_Refresh_start_color);
        // Pull-to-refresh repeats the three initial queries. The spinner is stopped only in
        // hideProgress, so it depends on the presenters calling that method.
        binding.srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAppPresent.loadTopInfo();
                mTaskPresent.queryTaskList(false, TaskListParam.TaskPositionType.Home);
                mTaskPresent.queryHomeSuperTask();
            }
        });
        // The more link switches the host's tfxMainPage to index 1. The cast assumes this fragment
        // is hosted by MainActivity.
        binding.tvHomeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)(getActivity())).binding.tfxMainPage.changeShowIndex(1);
            }
        });
        binding.svHomeAll.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            // Reaching the bottom requests more tasks with true as the first argument, while the
            // initial and refresh loads pass false.
            @Override
            public void onScrollToEnd() {
                mTaskPresent.queryTaskList(true, TaskListParam.TaskPositionType.Home);
            }
        });

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        binding.srRefresh.setRefreshing(false);
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onLoadHomeTopSuccess(List<HomeInfoEntry> homeInfoEntries) {
        binding.htvHomeTop.setData(homeInfoEntries);
    }

    @Override
    public void onLoadMoreEnd(boolean isLoadMoreEnd) {
        // True shows the link with the look-more text; false hides it. onLoadMoreStart reuses the
        // same view to show the loading text.
        if (isLoadMoreEnd){
            binding.tvHomeMore.setVisibility(View.VISIBLE);
            binding.tvHomeMore.setText(ResourcesUtil.getString(R.string.look_more));
        }else {
            binding.tvHomeMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreStart() {
        binding.tvHomeMore.setText(ResourcesUtil.getString(R.string.loading));
        binding.tvHomeMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadTaskListSuccess(final List<TaskResult> list) {
       // A new adapter is built from each result list and replaces the old one. The item click
       // listener below indexes this same captured list by position.
       binding.lvHomeItem.setAdapter(new BaseBindingAdapter<TaskResult, ViewItemTaskBinding>(getContext(),list,R.layout.view_item_task) {
           @Override
           public void bindObj(ViewItemTaskBinding binding, TaskResult obj) {
               binding.setObj(obj);
               binding.llItemLabel.setVisibility(View.VISIBLE);
               // The chip container is cleared and rebuilt on every bind, so a reused row does not
               // keep chips from a previous task.
               binding.llItemLabel.removeAllViews();
               int visibleLineNum = 0;
               // Chips come from up to three fields, in this order, and empty fields are skipped.
               // For example, if only appName is set, the row gets one chip.
               List<String> labels = new ArrayList<>();
               if (!TextUtils.isEmpty(obj.taskTypeDesc)){
                   labels.add(obj.taskTypeDesc);
               }
               if (!TextUtils.isEmpty(obj.supportDeviceDesc)){
                   labels.add(obj.supportDeviceDesc);
               }

               if (!TextUtils.isEmpty(obj.appName)){
                   labels.add(obj.appName);
               }
               for (int i=0; i<labels.size();i++){
                   TextView labelView = new TextView(getContext());
                   LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                   params.rightMargin  = ScreenUtils.dipToPixels(getContext(),5);
                   labelView.setLayoutParams(params);
                   labelView.setText(labels.get(i));
                   labelView.setTextColor(Color.parseColor("#999999"));
                   labelView.setTextSize(11);
                   labelView.setBackgroundResource(R.drawable.bg_roundangle_gray);
                   int hPadding = ScreenUtils.dipToPixels(getActivity(),3);
                   int vPadding = ScreenUtils.dipToPixels(getActivity(),0);
                   labelView.setPadding(hPadding,vPadding,hPadding,vPadding);
                   // Each chip stays on one line and is at most 8 ems wide.
                   labelView.setMaxEms(8);
                   labelView.setSingleLine(true);
                   binding.llItemLabel.addView(labelView);
               }

               // Progress shows the finished count in red over the total. For example,
               // finishedCount 3 and count 10 render as 进度:3/10 with the 3 in red.
               String text = "进度:<font color='#FF0000'>" + obj.finishedCount + "</font>/" + obj.count;
               binding.tvItemProgress.setText(Html.fromHtml(text));
               binding.tvItemTime.setText(FormatUtil.getHoursByTime(obj.checkDuration) + "h审核");
               binding.tvItemPrice.setText("+"+obj.price+ResourcesUtil.getString(R.string.unit));
               GlideUtil.loadImage(context,binding.ivItemImg, UserUtil.getShowIconUrl(obj.iconUrlSmall,obj.iconUrl));
               // All four label slots are hidden first, then the first four labelList entries at
               // most are shown in order. Entries past the fourth are not displayed.
               binding.tvItemLabel1.setVisibility(View.GONE);
               binding.tvItemLabel2.setVisibility(View.GONE);
               binding.tvItemLabel3.setVisibility(View.GONE);
               binding.tvItemLabel4.setVisibility(View.GONE);
               if (!ListUtil.isEmpty(obj.labelList)){
                   // visibleLineNum counts labelList entries only, including any beyond the four
                   // that are shown; the chips built above are not counted.
                   visibleLineNum = visibleLineNum+obj.labelList.size();
                   binding.tvItemLabel1.setVisibility(View.VISIBLE);
                   binding.tvItemLabel1.setText(obj.labelList.get(0));
                   if (obj.labelList.size()>=2){
                       binding.tvItemLabel2.setVisibility(View.VISIBLE);
                       binding.tvItemLabel2.setText(obj.labelList.get(1));
                   }
                   if (obj.labelList.size()>=3){
                       binding.tvItemLabel3.setVisibility(View.VISIBLE);
                       binding.tvItemLabel3.setText(obj.labelList.get(2));
                   }
                   if (obj.labelList.size()>=4){
                       binding.tvItemLabel4.setVisibility(View.VISIBLE);
                       binding.tvItemLabel4.setText(obj.labelList.get(3));
                   }
               }

               // Two or more labelList entries cap the title at 10 ems, otherwise the cap is 13.
               // For example, three labels give 10 and none give 13.
               if (visibleLineNum >= 2){
                   binding.tvItemTitle.setMaxEms(10);
               }else {
                   binding.tvItemTitle.setMaxEms(13);
               }
               binding.tvItemTitle.setText(obj.title);
           }
       });
        binding.lvHomeItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only when isPhoneAuthorized returns true is the detail URL built from the
                // current user id and the task id and then opened.
                if (UserUtil.isPhoneAuthorized(getActivity())){
                    TaskResult taskResult = list.get(position);
                    IntentUtils.showH5Activity(getActivity(),UrlUtil.getTaskDetailUrl(UserUtil.getUserId(),taskResult.id));
                }
            }
        });
    }

    @Override
    public void loadHomeSuperTaskSuccess(List<TaskResult> list) {
        // The super-task list goes to the same header view that receives the top info.
        binding.htvHomeTop.setSuperTaskViewData(list);
    }
}
