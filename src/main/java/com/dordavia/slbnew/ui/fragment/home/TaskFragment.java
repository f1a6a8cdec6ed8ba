/*
 * Builds the home task page: one tab and one TaskTypeListFragment page per task order type in a
 * view pager, and a separate request to a presenter for the full list of task types. The types
 * come back through onLoadPlayTypeSuccess and are kept in a field. Tapping the top type bar then
 * opens a popup of those types, and picking one broadcasts its type code on EventBus. initView
 * must run before initData, because initData uses the binding that initView assigns.
 */
package com.dordavia.slbnew.ui.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskResult;
import com.dordavia.slbnew.bean.TaskType;
import com.dordavia.slbnew.bean.TaskTypeMessageEvent;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentTaskBinding;
import com.dordavia.slbnew.presenter.task.TaskTypePresenter;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.ui.fragment.TaskTypeListFragment;
import com.dordavia.slbnew.ui.view.task.ITaskPlayTypeView;
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.PopupWindowUtil;
import com.dordavia.slbnew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskFragment extends BaseFragment implements ITaskPlayTypeView {
    FragmentTaskBinding binding;
    /**
     * Null until onLoadPlayTypeSuccess runs. The click handler treats null or empty the same way
     * and shows a toast instead of the popup.
     */
    List<TaskType> mTaskTypeList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initData() {
        // Titles and fragments are filled in the same loop, so the two lists stay index-aligned
        // when they are handed to the pager adapter together.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (TaskResult.TaskOrderType orderType : TaskResult.TaskOrderType.values()) {
            titles.add(orderType.desc);
            fragments.add(TaskTypeListFragment.newInstance(orderType.value));
        }
        String[] titleArr = new String[titles.size()];
        titles.toArray(titleArr);
        addTabToTabLayout(titleArr);
        ViewPageFragmentPagerAdapter fragmentPagerAdapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        fragmentPagerAdapter.addTitlesAndFragments(titleArr, fragments);
        binding.vpTopFragment.setAdapter(fragmentPagerAdapter);
//        关联tabLayout
        binding.tabLayout.setupWithViewPager(binding.vpTopFragment);
        // 按标签数设置tabLayout的权重
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        // The weight equals the tab count, e.g. three order types give weight 3, so the tab
        // strip's share of its row grows with the number of tabs. The cast requires the tab
        // layout's parent to be a LinearLayout.
        layoutParams.weight = titles.size();
        binding.tabLayout.setLayoutParams(layoutParams);
        //请求技能类型列表
        TaskTypePresenter taskTypePresenter = new TaskTypePresenter(this);
        // The result comes back through onLoadPlayTypeSuccess, which this fragment implements as
        // the presenter's view.
        taskTypePresenter.queryTaskType();
    }

    /**
     * Adds one tab per title, in array order.
     */
    private void addTabToTabLayout(String[] titleArr) {
        for (String title : titleArr) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
    }

    @Override
    protected void initView() {
        binding = (FragmentTaskBinding) dataBinding;
        binding.rlTopType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //        item条点击事件时, 做任务类型过滤
                if (!(ListUtil.isEmpty(mTaskTypeList))) {
                    PopupWindowUtil.showAllTaskTypePopWindow(getActivity(), mTaskTypeList, v, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The cast assumes the tag is an Integer index into mTaskTypeList, so
                            // the popup rows must follow the list's order.
                            int position = (int) view.getTag();
                            // Only the selected type's code is broadcast. Any filtering is done by
                            // whoever subscribes to TaskTypeMessageEvent, not by this fragment.
                            EventBus.getDefault().post(new TaskTypeMessageEvent(mTaskTypeList.get(position).getType()));
                        }
                    });
                } else {
                    ToastUtil.showToast("获取任务所有类型失败，请稍后重试");
                }
            }
        });
    }

    @Override
    protected void onFirstVisibleToUser() {
        super.onFirstVisibleToUser();
    }

    /**
     * Presenter messages and progress callbacks are ignored on this screen.
     */
    @Override
    public void showToast(String string) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onLoadPlayTypeSuccess(List<TaskType> result) {
        // Replaces any earlier list. A null or empty result leaves the popup disabled.
        mTaskTypeList = result;
    }
}
