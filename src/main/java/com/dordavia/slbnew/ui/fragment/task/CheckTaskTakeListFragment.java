/*
 * Shows one paged list of task-take records, chosen by a query type and a state passed in through
 * the fragment arguments, and opens the matching H5 page for each record. newInstance stores both
 * values, and initData copies them into a TaskTakePresenter and asks for the first page. The
 * presenter answers through the ITaskTakeView callbacks, which fill the list and the footer text.
 * Pull-to-refresh reloads from the start, and reaching the bottom of the scroll view asks for the
 * next page. Opening an H5 page sets a flag, so the list reloads once when the fragment becomes
 * visible again. The listeners set in initView call mTaskPresent, which exists only after initData
 * has run.
 */
package com.dordavia.slbnew.ui.fragment.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskTakeState;
import com.dordavia.slbnew.bean.TaskTakenResult;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentTaskCheckListBinding;
import com.dordavia.slbnew.databinding.ViewItemTaskCheckBinding;
import com.dordavia.slbnew.http.param.TaskTakenListParam;
import com.dordavia.slbnew.presenter.task.TaskTakePresenter;
import com.dordavia.slbnew.ui.adapter.BaseBindingAdapter;
import com.dordavia.slbnew.ui.view.task.ITaskTakeView;
import com.dordavia.slbnew.util.CustOnScrollListener;
import com.dordavia.slbnew.util.GlideUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

/**待审核--提交申诉分页列表
 * 待审核和提交申诉使用同一界面，通过queryType动态加载数据
 */
public class CheckTaskTakeListFragment extends BaseFragment implements ITaskTakeView {
    /**
     * Typed view of the base class's dataBinding, assigned in initView; every view callback below
     * reaches its views through it.
     */
    FragmentTaskCheckListBinding binding;

    public static final String EXTRA_KEY_TaskTakeQueryType = "TaskTakeQueryType"; //TaskTakenListParam.QueryType
    public static final String EXTRA_KEY_TaskTakeState = "TaskTakeState"; //TaskTakeState类型
    private TaskTakePresenter mTaskPresent;
    private List<TaskTakenResult> mTaskTakenResult = new ArrayList<>();
    /**
     * Read from the arguments in initData; it decides which H5 URL a row tap opens and which
     * action button a row may show.
     */
    private int mQueryType; //TaskTakenListParam.QueryType类型
    private int mTaskTakeState; //TaskTakeState类型
    /**
     * Set whenever an H5 page is opened from a row or a row button, and cleared in onVisibleToUser
     * just before the one reload it triggers.
     */
    private boolean mIsNeedRefreshWhenPageResume = false;  //跳转到H5页面，标识做了操作，返回后页面刷新数据

    /**创建 待审核列表、申诉列表 分页 fragment
     * @param queryType  查询类型 TaskTakenListParam.QueryType
     * @param state   查询状态 TaskTakeState
     */
    public static CheckTaskTakeListFragment newInstance(int queryType,int state) {
        // Both values travel in the arguments bundle that initData reads back with getArguments,
        // so this fragment is expected to be created through this method.
        CheckTaskTakeListFragment fragment = new CheckTaskTakeListFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_KEY_TaskTakeQueryType, queryType);
        args.putInt(EXTRA_KEY_TaskTakeState, state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_task_check_list;
    }

    @Override
    protected void initView() {
        binding = (FragmentTaskCheckListBinding) dataBinding;

        binding.srRefresh.setColorSchemeResources(R.color.app_Refresh_start_color, R.color.app_Refresh_start_color);
        // As the existing comments say, false reloads from the first page and true, sent at scroll
        // end, asks for the next one; hideProgress is where the spinner is stopped again.
        binding.srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新，从头加载
                mTaskPresent.queryTaskList(false);
            }
        });

        binding.svSkillAll.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                //到底，自动加载下一页数据
                mTaskPresent.queryTaskList(true);
            }

            @Override
            public void onScrollToStart() {

            }
        });

        binding.lvTaskList.setOnScrollListener(new CustOnScrollListener(binding.lvTaskList));

        binding.lvTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mTaskTakenResult, which loadListSuccess sets to the same
                // list it gives the adapter, so rows and records line up. For DoOtherTaskTaken the
                // submit URL uses the logged-in user's id; otherwise the check URL uses the
                // record's own userId.
                TaskTakenResult task = mTaskTakenResult.get(position);
                if (mQueryType == TaskTakenListParam.QueryType.DoOtherTaskTaken.value) {
                    IntentUtils.showH5Activity(getActivity(), UrlUtil.getTaskSubmitUrl(UserUtil.getUserId(), task.taskId, task.id));
                } else {
                    IntentUtils.showH5Activity(getActivity(), UrlUtil.getTaskCheckUrl(task.taskId, task.userId, task.id));
                }
                //跳转到进度页面，已经做了操作，页面返回时刷新
                mIsNeedRefreshWhenPageResume = true;
            }
        });

        binding.lvTaskList.setOnScrollListener(new CustOnScrollListener(binding.lvTaskList));
    }

    @Override
    protected void initData() {
        mQueryType = getArguments().getInt(EXTRA_KEY_TaskTakeQueryType);
        mTaskTakeState = getArguments().getInt(EXTRA_KEY_TaskTakeState);
        mTaskPresent = new TaskTakePresenter(this);
        // Query type and state are handed to the presenter before the first load is requested.
        mTaskPresent.setQueryType(mQueryType);
        mTaskPresent.setState(mTaskTakeState);
        mTaskPresent.queryTaskList(false);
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

    @Override
    public void loadListSuccess(List<TaskTakenResult> taskList) {
        // Every call replaces the field and builds a new adapter, so the rows shown are exactly
        // the list just received.
        mTaskTakenResult = taskList;
        BaseBindingAdapter<TaskTakenResult, ViewItemTaskCheckBinding> adapter = new BaseBindingAdapter<TaskTakenResult, ViewItemTaskCheckBinding>(getContext(), taskList, R.layout.view_item_task_check) {
            @Override
            public void bindObj(ViewItemTaskCheckBinding binding, final TaskTakenResult taskTaken) {
                binding.setObj(taskTaken);
                GlideUtil.loadImage(context, binding.ivItemImg, UserUtil.getShowIconUrl(taskTaken.iconUrlSmall, taskTaken.iconUrl));

                // Both buttons are reset to GONE first so a bound row never keeps a button from an
                // earlier record; only the branch below may turn one back on.
                binding.tvItemCheck.setVisibility(View.GONE);
                binding.tvItemSubmit.setVisibility(View.GONE);
                //根据queryType和state展示：1.审核状态，2.申诉状态
                if (mQueryType == TaskTakenListParam.QueryType.DoOtherTaskTaken.value){
                    //填写申诉信息
                    if (taskTaken.state == TaskTakeState.NotSubmit.value || taskTaken.state == TaskTakeState.NotPass.value){
                        // Example: with query type DoOtherTaskTaken, a NotPass record shows the
                        // submit button and, through the switch below, red state text. Under any
                        // other query type only the check button can appear, and only for Checking
                        // records.
                        binding.tvItemSubmit.setVisibility(View.VISIBLE);
                    }
                }else {
                    //审核任务
                    if (taskTaken.state == TaskTakeState.Checking.value) binding.tvItemCheck.setVisibility(View.VISIBLE);
                }

                //根据state设置文字颜色
                switch (TaskTakeState.getTaskState(taskTaken.state)) {
                    // A state not listed in this switch leaves the text color as the view already
                    // had it.
                    case NotSubmit:
                    case Checking:
                    case Appealing:
                        binding.tvItemStatedes.setTextColor(ResourcesUtil.getColor(R.color.orange));
                        break;
                    case GiveUp:
                    case Expire:
                    case NotPass:
                    case AppealFail:
                        binding.tvItemStatedes.setTextColor(ResourcesUtil.getColor(R.color.red));
                        break;
                    case Finished: //已审核完成
                        binding.tvItemStatedes.setTextColor(ResourcesUtil.getColor(R.color.green));
                        break;
                }

                //申请审核
                binding.tvItemCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到审核页面，已经做了操作，页面返回时刷新
                        mIsNeedRefreshWhenPageResume = true;
                        // Same check URL as a row tap outside DoOtherTaskTaken; the refresh flag
                        // is set before the page opens.
                        IntentUtils.showH5Activity(getActivity(), UrlUtil.getTaskCheckUrl(taskTaken.taskId, taskTaken.userId, taskTaken.id));
                    }
                });

                //申诉处理
                binding.tvItemSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到申诉页面，已经做了操作，页面返回时刷新
                        mIsNeedRefreshWhenPageResume = true;
                        // Same submit URL as a row tap for DoOtherTaskTaken, built with the
                        // logged-in user's id.
                        IntentUtils.showH5Activity(getActivity(), UrlUtil.getTaskSubmitUrl(UserUtil.getUserId(), taskTaken.taskId, taskTaken.id));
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

    //页面返回刷新
    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        if (mIsNeedRefreshWhenPageResume) {
            // Clearing the flag before querying gives one reload per opened page, even if the
            // fragment becomes visible again while that load runs.
            mIsNeedRefreshWhenPageResume = false;
            mTaskPresent.queryTaskList(false);
        }
    }
}
