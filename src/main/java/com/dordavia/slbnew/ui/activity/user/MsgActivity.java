/*
 * Tabbed message screen with one tab and one MsgTypeListFragment for each Notify.NotifyPosition
 * constant. Each tab is titled with the constant's desc, and each fragment is created with its
 * value. initView must cast dataBinding into binding before initData uses it.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Notify;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.databinding.ActivityMsgBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.ui.fragment.MsgTypeListFragment;
import com.dordavia.slbnew.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity {

    /**
     * Set in initView from the base class's dataBinding; initData dereferences it.
     */
    ActivityMsgBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // values() returns the constants in declaration order, so each title stays paired with its
        // fragment at the same index, and adding a constant adds a tab.
        for (Notify.NotifyPosition notifyType: Notify.NotifyPosition.values()) {
            titles.add(notifyType.desc);
            fragments.add(MsgTypeListFragment.newInstance(notifyType.value));
        }
        // The titles are copied into an array, because both the tab helper and the adapter take
        // String[].
        String[] titleStrs = new String[titles.size()];
        titles.toArray(titleStrs);
        LayoutUtil.addTabToTabLayout(titleStrs,binding.tabLayoutMsg);
        ViewPageFragmentPagerAdapter adapter = new ViewPageFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addTitlesAndFragments(titleStrs,fragments);
        binding.vpContentFragment.setAdapter(adapter);
        // This links the tab layout to the pager, so selecting a tab and swiping pages stay in
        // step.
        binding.tabLayoutMsg.setupWithViewPager(binding.vpContentFragment);
    }

    @Override
    protected void initView() {
        // The cast holds only while the layout is activity_msg, whose generated binding class is
        // ActivityMsgBinding.
        binding = (ActivityMsgBinding) dataBinding;
        setCenterText("通知消息");
    }

}
