/*
 * Builds the message tab as a tab strip over a pager, with one MsgTypeListFragment page for each
 * Notify.NotifyPosition value.
 */
package com.dordavia.slbnew.ui.fragment.home;

import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Notify;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentMsgBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.ui.fragment.MsgTypeListFragment;
import com.dordavia.slbnew.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment {
    FragmentMsgBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initData() {
        // Reads binding, so it relies on initView having run first. Titles and pages are added
        // together in enum declaration order, so tab i always matches page i.
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabtitle = new ArrayList<>();
        for (Notify.NotifyPosition notifyPosition : Notify.NotifyPosition.values()){
            tabtitle.add(notifyPosition.desc);
            MsgTypeListFragment msgTypeListFragment = MsgTypeListFragment.newInstance(notifyPosition.value);
            fragments.add(msgTypeListFragment);
        }

        String[] tabTitleArr = new String[tabtitle.size()];
        tabtitle.toArray(tabTitleArr);
        LayoutUtil.addTabToTabLayout(tabTitleArr,binding.tabLayoutMsg);
        // The child fragment manager is used because the pages live inside this fragment.
        ViewPageFragmentPagerAdapter viewPageFragmentPagerAdapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        viewPageFragmentPagerAdapter.addTitlesAndFragments(tabTitleArr,fragments);
        binding.vpContentFragment.setAdapter(viewPageFragmentPagerAdapter);
        // Links the tab strip and the pager so that selecting one moves the other.
        binding.tabLayoutMsg.setupWithViewPager(binding.vpContentFragment);
    }

    @Override
    protected void initView() {
        binding = (FragmentMsgBinding) this.dataBinding;
    }

    @Override
    protected void onFirstVisibleToUser() {
        super.onFirstVisibleToUser();
    }
}
