/*
 * Shows one tab per TaskTakeState, each backed by a CheckTaskTakeListFragment for the query type
 * read from the intent, and opens on the tab that needs action. The unread count from the intent
 * appears only on that tab's title. initData uses the binding that initView casts, so it depends
 * on initView having run first.
 */
package com.dordavia.slbnew.ui.activity.task;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskTakeState;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.databinding.ActivityCheckTaskBinding;
import com.dordavia.slbnew.http.param.TaskTakenListParam;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.ui.fragment.task.CheckTaskTakeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核任务 / 我的任务：按接单状态分页
 */
public class CheckTaskTakeActivity extends BaseActivity {

    public static final String EXTRA_KEY_ENTRY = "entry_tasktake"; //TaskTakenListParam.QueryType
    public static final String EXTRA_KEY_UN_READ_COUNT = "TASK_CHECK_UN_READ_COUNT";

    ActivityCheckTaskBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_check_task;
    }

    @Override
    protected void initView() {
        binding = (ActivityCheckTaskBinding) dataBinding;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to CheckOtherTaskTaken, and the stored int is mapped back
        // through QueryType.getQueryType.
        TaskTakenListParam.QueryType queryType = TaskTakenListParam.QueryType.getQueryType(
                getIntent().getIntExtra(EXTRA_KEY_ENTRY, TaskTakenListParam.QueryType.CheckOtherTaskTaken.value));
        int unReadCount = getIntent().getIntExtra(EXTRA_KEY_UN_READ_COUNT, 0);
        setCenterText(queryType.desc);

        //待处理的状态：审核任务为审核中，我的任务为未提交
        TaskTakeState waitState = queryType == TaskTakenListParam.QueryType.CheckOtherTaskTaken
                ? TaskTakeState.Checking : TaskTakeState.NotSubmit;
        List<Fragment> fragments = new ArrayList<>();
        TaskTakeState[] states = TaskTakeState.values();
        String[] titles = new String[states.length];
        // Stays 0 if no state matches, so the first tab is then selected.
        int waitIndex = 0;
        for (int i = 0; i < states.length; i++) {
            titles[i] = states[i].desc;
            if (states[i] == waitState) {
                waitIndex = i;
                if (unReadCount > 0) {
                    // With unReadCount 3 the title becomes the state's desc followed by "(3)"; a
                    // count of 0 or less leaves it bare.
                    titles[i] += "(" + unReadCount + ")";
                }
            }
            // Fragments follow enum order, so tab i lists tasks in state i for this query type.
            fragments.add(CheckTaskTakeListFragment.newInstance(queryType.value, states[i].value));
        }
        binding.tabLayoutTask.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewPageFragmentPagerAdapter adapter = new ViewPageFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addTitlesAndFragments(titles, fragments);
        binding.vpContentFragment.setAdapter(adapter);
        binding.tabLayoutTask.setupWithViewPager(binding.vpContentFragment);
        // Set after setupWithViewPager so the tab strip also highlights the opening page.
        binding.vpContentFragment.setCurrentItem(waitIndex);
    }
}
