/*
 * Lists the tasks the current user has published, filtered by a task state from the arguments,
 * with pull-to-refresh and next-page loading at scroll end. Each row has buttons to stop a task,
 * give up its review or delete it. A TaskPresenter loads the list with the Me position type and
 * returns rows through IQueryTaskView. A separate ChangeTaskStatePresenter sends the state
 * changes, and its success callback reloads the list from the first page. Each row action asks for
 * confirmation in a dialog first. Tapping a row opens the task's detail H5 page, and the add
 * button opens the custom task page only when the phone check passes.
 */
package com.dordavia.slbnew.ui.fragment.task;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.bean.TaskState;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentTaskMyPublishBinding;
import com.dordavia.slbnew.databinding.ViewItemTaskMyPublishBinding;
import com.dordavia.slbnew.http.param.TaskListParam;
import com.dordavia.slbnew.presenter.task.ChangeTaskStatePresenter;
import com.dordavia.slbnew.presenter.task.TaskPresenter;
import com.dordavia.slbnew.ui.adapter.BaseBindingAdapter;
import com.dordavia.slbnew.ui.view.task.IQueryTaskView;
import com.dordavia.slbnew.ui.view.task.IStopTaskView;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.CustOnScrollListener;
import com.dordavia.slbnew.util.FormatUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

/**我的发布页
 */
public class MyPublishTaskFragment extends BaseFragment implements IQueryTaskView, IStopTaskView {
    FragmentTaskMyPublishBinding binding;

    /**
     * Argument key for the state given to newInstance and read back in initData.
     */
    public static final String EXTRA_KEY_TaskState = "TaskState";
    private TaskPresenter mTaskPresent;
    /**
     * Used only from the row buttons' dialog handlers, so it can be created after the first list
     * load is requested.
     */
    private ChangeTaskStatePresenter mStopTaskPresenter;
    /**
     * Replaced by every loadTaskListSuccess; row taps index into it, so it has to be the same list
     * the adapter shows.
     */
    List<TaskResult> mTaskResult = new ArrayList<>();
    private int mTaskState;

    public static MyPublishTaskFragment newInstance(int state) {
        MyPublishTaskFragment fragment = new MyPublishTaskFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_KEY_TaskState, state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_task_my_publish;
    }

    @Override
    protected void initView() {
        binding = (FragmentTaskMyPublishBinding) dataBinding;

        binding.srRefresh.setColorSchemeResources(R.color.app_Refresh_start_color, R.color.app_Refresh_start_color);
        // Every list request here passes TaskPositionType.Me; false reloads from the first page,
        // and true, sent at scroll end, asks for the next one.
        binding.srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新，从头加载
                mTaskPresent.queryTaskList(false, TaskListParam.TaskPositionType.Me);
            }
        });

        binding.svSkillAll.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                //到底，自动加载下一页数据
                mTaskPresent.queryTaskList(true, TaskListParam.TaskPositionType.Me);
            }

            @Override
            public void onScrollToStart() {

            }
        });

        binding.lvTaskList.setOnScrollListener(new CustOnScrollListener(binding.lvTaskList));

        binding.lvTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TaskResult task = mTaskResult.get(position);
                // The detail page URL is built from the logged-in user's id and the tapped task's
                // id.
                IntentUtils.showH5Activity(getActivity(), UrlUtil.getTaskDetailUrl(UserUtil.getUserId(), task.id));
            }
        });

        binding.lvTaskList.setOnScrollListener(new CustOnScrollListener(binding.lvTaskList));

        //添加任务(定制任务)
        binding.rlPaidplayAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未绑定手机，不允许操作
                if (!UserUtil.isPhoneAuthorized(getActivity())) return;

                IntentUtils.showH5Activity(getActivity(), UrlUtil.getCustomFirstTaskUrl(UserUtil.getUserId()));
            }
        });
    }

    @Override
    protected void initData() {
        mTaskState = getArguments().getInt(EXTRA_KEY_TaskState);
        mTaskPresent = new TaskPresenter(this);
        // The state filter is handed to the presenter before the first load is requested.
        mTaskPresent.setTaskState(mTaskState);
        mTaskPresent.queryTaskList(false, TaskListParam.TaskPositionType.Me);
        mStopTaskPresenter = new ChangeTaskStatePresenter(this);
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.showToast(toast);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Stops the pull-to-refresh spinner; showProgress leaves the view unchanged.
        binding.srRefresh.setRefreshing(false);
    }

    /**
     * Required by IQueryTaskView; this screen does not show home super-task results, so the
     * callback is empty.
     */
    @Override
    public void loadHomeSuperTaskSuccess(List<TaskResult> taskList) {
    }

    @Override
    public void loadTaskListSuccess(List<TaskResult> taskList) {
        // A new adapter wraps each received list, so the rows shown are exactly taskList.
        mTaskResult = taskList;
        BaseBindingAdapter<TaskResult, ViewItemTaskMyPublishBinding> adapter = new BaseBindingAdapter<TaskResult, ViewItemTaskMyPublishBinding>(getContext(), taskList, R.layout.view_item_task_my_publish) {
            @Override
            public void bindObj(ViewItemTaskMyPublishBinding binding, final TaskResult task) {
                binding.setObj(task);
                //设置显示文字
                String desc = "进度:" + task.finishedCount + "人已完成 | 剩余" + (task.count - task.finishedCount);
                binding.tvItemProgress.setText(desc);
                binding.tvItemPrice.setText(task.price + "元");
                binding.tvItemEndtime.setText("结束时间：" + FormatUtil.getFormatTime(task.endTimestamp));
                // A publishTimestamp of 0 or less means the task has no start time yet, so 未开始 is
                // shown instead of a formatted time.
                if (task.publishTimestamp > 0) {
                    binding.tvItemStarttime.setText("开始时间：" + FormatUtil.getFormatTime(task.publishTimestamp));
                } else {
                    binding.tvItemStarttime.setText("开始时间：未开始");
                }

                //先隐藏，再根据状态判断是否显示
                binding.tvItemStop.setVisibility(View.GONE);
                binding.tvItemGiveup.setVisibility(View.GONE);
                binding.tvItemDelete.setVisibility(View.GONE);

                //根据state设置文字颜色及按钮显示
                switch (TaskState.getTaskState(task.state)) {
                    case Published:
                        binding.tvItemStatedes.setTextColor(ResourcesUtil.getColor(R.color.green));
                        binding.tvItemStop.setVisibility(View.VISIBLE); //停止任务按钮
                        break;
                    case GiveUp:
                    case CheckFail:
                    case Cleared:  //可删除的任务
                        binding.tvItemStatedes.setTextColor(ResourcesUtil.getColor(R.color.red));
                        binding.tvItemDelete.setVisibility(View.VISIBLE); //删除任务按钮
                        break;
                    case Stop:
                    case Suspend: //停止任务
                        binding.tvItemStatedes.setTextColor(ResourcesUtil.getColor(R.color.red));
                        break;
                    case WaitCheck:
                        binding.tvItemStatedes.setTextColor(ResourcesUtil.getColor(R.color.orange));
                        binding.tvItemGiveup.setVisibility(View.VISIBLE); //放弃审核按钮
                        break;
                }

                //点击停止任务
                binding.tvItemStop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is sent from the listener handed to the tip dialog, not from
                        // the tap itself; task is final, so each row's handlers act on the record
                        // bound to that row.
                        ChooseAlertDialogUtil.showTipDialog(getActivity(), "确要停止任务吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // This stop handler sends the task id with 3, while the give-up
                                // and delete handlers send 1 and 2; the list is reloaded in
                                // onStopTaskSuccess, not here.
                                mStopTaskPresenter.changeTaskState(task.id, 3);
                            }
                        });
                    }
                });

                //点击放弃审核
                binding.tvItemGiveup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChooseAlertDialogUtil.showTipDialog(getActivity(), "确要放弃审核吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Same pattern as stop, with its own confirmation text and code.
                                mStopTaskPresenter.changeTaskState(task.id, 1);
                            }
                        });
                    }
                });

                //点击删除任务
                binding.tvItemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChooseAlertDialogUtil.showTipDialog(getActivity(), "确要删除任务吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Same pattern again for deletion; only GiveUp, CheckFail and
                                // Cleared rows show this button.
                                mStopTaskPresenter.changeTaskState(task.id, 2);
                            }
                        });
                    }
                });
            }

        };
        binding.lvTaskList.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreStart() {
        // Shown while the next page loads; onLoadMoreEnd then either swaps in the end-of-list text
        // or hides it.
        binding.tvTaskLoading.setText(ResourcesUtil.getString(R.string.loading));
        binding.tvTaskLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreEnd(boolean isEnd) {
        // true keeps the footer visible with the end-of-list text; false hides it until the next
        // load starts.
        if (isEnd) {
            binding.tvTaskLoading.setVisibility(View.VISIBLE);
            binding.tvTaskLoading.setText(ResourcesUtil.getString(R.string.load_arrive_bottom));
        } else {
            binding.tvTaskLoading.setVisibility(View.GONE);
        }
    }

    //变更任务状态成功，刷新数据
    @Override
    public void onStopTaskSuccess() {
        // After a stop, give-up or delete succeeds, the list reloads from the first page with the
        // same filter, so the list shows the change.
        mTaskPresent.queryTaskList(false, TaskListParam.TaskPositionType.Me);
    }
}
