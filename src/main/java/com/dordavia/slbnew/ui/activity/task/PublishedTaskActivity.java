/*
 * Shows the user's published tasks with one tab for each task state except the deleted one.
 * BaseActivity supplies the data binding that initView casts. initData builds title and fragment
 * lists in TaskState declaration order and hands them to the pager adapter. It then binds the tab
 * strip to the pager, so the tab labels come from the adapter's page titles.
 */
package com.dordavia.slbnew.ui.activity.task;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.TaskState;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.databinding.ActivityPublishedTaskBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.ui.fragment.task.MyPublishTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布：按任务状态分页
 */
public class PublishedTaskActivity extends BaseActivity {

    ActivityPublishedTaskBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_published_task;
    }

    @Override
    protected void initView() {
        binding = (ActivityPublishedTaskBinding) dataBinding;
        setCenterText("我的发布");
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are appended in the same step, so index i in each list refers to
        // the same state; the adapter depends on that pairing.
        for (TaskState state : TaskState.values()) {
            //已删除的任务不再展示
            if (state == TaskState.Deleted) continue;
            titles.add(state.desc);
            fragments.add(MyPublishTaskFragment.newInstance(state.value));
        }
        String[] titleArr = new String[titles.size()];
        titles.toArray(titleArr);
        // Scrollable mode lets the tabs scroll sideways instead of squeezing, however many states
        // remain.
        binding.tabLayoutTask.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewPageFragmentPagerAdapter adapter = new ViewPageFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addTitlesAndFragments(titleArr, fragments);
        binding.vpContentFragment.setAdapter(adapter);
        // This call must follow setAdapter, because setupWithViewPager reads the adapter's page
        // titles to create the tabs.
        binding.tabLayoutTask.setupWithViewPager(binding.vpContentFragment);
    }
}
