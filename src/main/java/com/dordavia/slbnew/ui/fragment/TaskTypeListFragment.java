/*
 * Shows a paged list of tasks for one order type, loaded through a TaskPresenter that reports back
 * through the IQueryTaskView callbacks. The order type comes from the fragment arguments. The task
 * type starts at -1 and is replaced whenever a TaskTypeMessageEvent arrives over EventBus, which
 * also triggers a new query. Swipe-to-refresh reloads, reaching the end of the scroll view loads
 * more, and each successful load installs a new adapter whose rows build their chips, progress,
 * price and badges from a TaskResult. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.dordavia.slbnew.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.bean.TaskTypeMessageEvent;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentTaskTypeListBinding;
import com.dordavia.slbnew.databinding.ViewItemTaskBinding;
import com.dordavia.slbnew.http.param.TaskListParam;
import com.dordavia.slbnew.presenter.task.TaskPresenter;
import com.dordavia.slbnew.ui.adapter.BaseBindingAdapter;
import com.dordavia.slbnew.ui.view.task.IQueryTaskView;
import com.dordavia.slbnew.util.CustOnScrollListener;
import com.dordavia.slbnew.util.FormatUtil;
import com.dordavia.slbnew.util.GlideUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ScreenUtils;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskTypeListFragment extends BaseFragment implements IQueryTaskView {
    public static final String EXTRA_KEY_taskOrderType = "taskOrderType";
    private int mTaskOrderType;

    private TaskPresenter mTaskPresent;
    /**
     * Task type handed to the presenter before any event has chosen one.
     */
    private int mTaskType = -1;
    FragmentTaskTypeListBinding binding;

    public static TaskTypeListFragment newInstance(int taskType) {
        TaskTypeListFragment fragment = new TaskTypeListFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_KEY_taskOrderType, taskType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_task_type_list;
    }


    @Override
    protected void initData() {
        mTaskOrderType = getArguments().getInt(EXTRA_KEY_taskOrderType);
        mTaskPresent = new TaskPresenter(this);
        // Set before the first query, so the presenter already holds a type when queryTaskList
        // runs.
        mTaskPresent.setTaskType(mTaskType);
        mTaskPresent.queryTaskList(false, mTaskOrderType, TaskListParam.TaskPositionType.Task);
    }

    @Override
    protected void initView() {
        binding = (FragmentTaskTypeListBinding) dataBinding;
        binding.srRefresh.setColorSchemeResources(R.color.app_Refresh_start_color, R.color.app_Refresh_start_color);
        binding.srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh uses false and the same order type and position as the initial load;
                // only the scroll-to-end callback passes true.
                mTaskPresent.queryTaskList(false, mTaskOrderType, TaskListParam.TaskPositionType.Task);
            }
        });
        binding.svSkillAll.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                mTaskPresent.queryTaskList(true, mTaskOrderType, TaskListParam.TaskPositionType.Task);
            }

            @Override
            public void onScrollToStart() {

            }
        });
        binding.lvTaskList.setOnScrollListener(new CustOnScrollListener(binding.lvTaskList));
        // Until the first list loads, a tap only shows a toast; loadTaskListSuccess replaces this
        // listener with one that opens the tapped task.
        binding.lvTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToastUtil.showToast("item click");
            }
        });
        // Events reach the handler only after the view is built; onDestroy unregisters so the bus
        // no longer holds this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        binding.srRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMoreStart() {
        binding.tvTaskLoading.setText(ResourcesUtil.getString(R.string.loading));
        binding.tvTaskLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreEnd(boolean isArriveEndPage) {
        // On the last page the footer stays visible with the reached-bottom text; otherwise it is
        // hidden until the next load-more starts.
        if (isArriveEndPage) {
            binding.tvTaskLoading.setVisibility(View.VISIBLE);
            binding.tvTaskLoading.setText(ResourcesUtil.getString(R.string.load_arrive_bottom));
        } else {
            binding.tvTaskLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void loadTaskListSuccess(final List<TaskResult> list) {
        // A new adapter is built for every load, so the rows show exactly the list passed in, and
        // any merging of pages has to happen before this call.
        binding.lvTaskList.setAdapter(new BaseBindingAdapter<TaskResult, ViewItemTaskBinding>(getContext(), list, R.layout.view_item_task) {
            @Override
            public void bindObj(ViewItemTaskBinding binding, TaskResult task) {
                binding.setObj(task);

                binding.llItemLabel.setVisibility(View.VISIBLE);
                // Row views are reused, so the chips from an earlier binding are removed before
                // new ones are added.
                binding.llItemLabel.removeAllViews();

                // Collects only the non-empty descriptors, in a fixed order: task type, supported
                // device, then app name. For example, a task with no device text gets two chips.
                List<String> allLabels = new ArrayList<>();
                if (!TextUtils.isEmpty(task.taskTypeDesc)) {
                    allLabels.add(task.taskTypeDesc);
                }
                if (!TextUtils.isEmpty(task.supportDeviceDesc)) {
                    allLabels.add(task.supportDeviceDesc);
                }
                if (!TextUtils.isEmpty(task.appName)) {
                    allLabels.add(task.appName);
                }
                for (int i = 0; i < allLabels.size(); i++) {
                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Chips are separated by 5 dp converted to pixels and padded by 3 dp left and
                    // right with no vertical padding.
                    layoutParams.rightMargin = ScreenUtils.dipToPixels(getContext(), 5);
                    textView.setLayoutParams(layoutParams);

                    textView.setText(allLabels.get(i));
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setTextSize(11);
                    textView.setBackgroundResource(R.drawable.bg_roundangle_gray);

                    int padding3 = ScreenUtils.dipToPixels(getActivity(), 3);
                    int padding0 = ScreenUtils.dipToPixels(getActivity(), 0);
                    textView.setPadding(padding3, padding0, padding3, padding0);
                    // Each chip is single-line and capped at 8 ems wide.
                    textView.setMaxEms(8);

                    textView.setSingleLine(true);
                    binding.llItemLabel.addView(textView);
                }
                // finishedCount is wrapped in a red font tag and rendered through Html.fromHtml.
                // For example, 3 finished of 10 shows "3/10" after the progress prefix, with the 3
                // in red.
                String progressStr = "进度:<font color='#FF0000'>" + task.finishedCount + "</font>/" + task.count;
                binding.tvItemProgress.setText(Html.fromHtml(progressStr));
                // The check duration goes through FormatUtil.getHoursByTime and gets an "h" suffix
                // followed by the review text.
                binding.tvItemTime.setText(FormatUtil.getHoursByTime(task.checkDuration) + "h审核");
                // Price is shown with a leading plus and the unit string resource after it.
                binding.tvItemPrice.setText("+" + task.price + ResourcesUtil.getString(R.string.unit));

                // UserUtil.getShowIconUrl picks which of the small and full icon URLs to load.
                GlideUtil.loadImage(context, binding.ivItemImg, UserUtil.getShowIconUrl(task.iconUrlSmall, task.iconUrl));

                // Counts the badge lines beside the title: one for the top-recommendation flag
                // plus one per entry in labelList.
                int visibleLineNum = 0;
                if (task.recTopOpen == 1) {
                    visibleLineNum += 1;
                    binding.tvItemToprec.setVisibility(View.VISIBLE);
                } else {
                    binding.tvItemToprec.setVisibility(View.GONE);
                }

                // All four label views are hidden first, because a recycled row may still show the
                // labels of another task.
                binding.tvItemLabel1.setVisibility(View.GONE);
                binding.tvItemLabel2.setVisibility(View.GONE);
                binding.tvItemLabel3.setVisibility(View.GONE);
                binding.tvItemLabel4.setVisibility(View.GONE);
                if (!ListUtil.isEmpty(task.labelList)) {
                    // The count uses the full list size, although only four labels have views, so
                    // a list of five counts five.
                    visibleLineNum += task.labelList.size();
                    binding.tvItemLabel1.setVisibility(View.VISIBLE);
                    binding.tvItemLabel1.setText(task.labelList.get(0));
                    if (task.labelList.size() >= 2) {
                        binding.tvItemLabel2.setVisibility(View.VISIBLE);
                        binding.tvItemLabel2.setText(task.labelList.get(1));
                    }
                    if (task.labelList.size() >= 3) {
                        binding.tvItemLabel3.setVisibility(View.VISIBLE);
                        binding.tvItemLabel3.setText(task.labelList.get(2));
                    }
                    if (task.labelList.size() >= 4) {
                        binding.tvItemLabel4.setVisibility(View.VISIBLE);
                        binding.tvItemLabel4.setText(task.labelList.get(3));
                    }
                }

                // With two or more badges the title is capped at 10 ems, otherwise at 12. For
                // example, recTopOpen of 1 plus one label gives 2, so the cap is 10 ems.
                if (visibleLineNum >= 2) {
                    binding.tvItemTitle.setMaxEms(10);
                } else {
                    binding.tvItemTitle.setMaxEms(12);
                }
                binding.tvItemTitle.setText(task.title);
            }
        });

        // Replaces the toast-only listener from initView. The list captured here is the one the
        // adapter shows, so the position maps directly to a task.
        binding.lvTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail page opens only when UserUtil.isPhoneAuthorized returns true;
                // otherwise this handler does nothing more.
                if (UserUtil.isPhoneAuthorized(getActivity())) {
                    TaskResult task = list.get(position);
                    String url = UrlUtil.getTaskDetailUrl(UserUtil.getUserId(), task.id);
                    IntentUtils.showH5Activity(getActivity(), url);
                }
            }
        });
    }

    @Override
    public void loadHomeSuperTaskSuccess(List<TaskResult> taskList) {
    }

    /**
     * Runs on the main thread. It stores the new task type in the presenter and re-queries with
     * the false flag and the current order type, as a refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskTypeMessageEvent event) {
        LogUtil.e(TAG, "任务类型变化：" + event.taskType);
        mTaskPresent.setTaskType(event.taskType);
        mTaskPresent.queryTaskList(false, mTaskOrderType, TaskListParam.TaskPositionType.Task);
    }
}
