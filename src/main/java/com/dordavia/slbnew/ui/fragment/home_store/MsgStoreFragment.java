/*
 * Builds a tabbed message screen with one tab and one MsgTypeListFragment page per NotifyPosition
 * constant, in declaration order. Each page is created from the constant's value and titled with
 * its desc. initData reads the binding stored by initView, so initView has to run first.
 */
package com.dordavia.slbnew.ui.fragment.home_store;

import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentMsgBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.ui.fragment.MsgTypeListFragment;
import com.dordavia.slbnew.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgStoreFragment extends BaseFragment {
    FragmentMsgBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initView() {
        binding = (FragmentMsgBinding) dataBinding;
    }

    @Override
    protected void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Titles and pages are filled in the same loop, so index i of each list refers to the same
        // constant and the tab labels line up with the pages.
        for (NotifyPosition type : NotifyPosition.values()) {
            titleList.add(type.desc);
            fragmentList.add(MsgTypeListFragment.newInstance(type.value));
        }
        String[] titles = new String[titleList.size()];
        titleList.toArray(titles);
        LayoutUtil.addTabToTabLayout(titles, binding.tabLayoutMsg);
        // The child fragment manager keeps the pages nested inside this fragment.
        ViewPageFragmentPagerAdapter pageFragmentAdapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        pageFragmentAdapter.addTitlesAndFragments(titles, fragmentList);
        binding.vpContentFragment.setAdapter(pageFragmentAdapter);
        binding.tabLayoutMsg.setupWithViewPager(binding.vpContentFragment);
    }

    public enum NotifyPosition {
        All(0, "全部"),
        DoTask(1, "技能消息"),
        CheckTask(2, "互动消息"),
        System(3, "系统消息");

        public final int value;
        public final String desc;

        NotifyPosition(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Linear search by value. Any value outside 0 to 3, such as 7, falls back to All instead
         * of returning null.
         */
        public static NotifyPosition getNotifyPosition(int value) {
            for (NotifyPosition position : values()) {
                if (position.value == value) {
                    return position;
                }
            }
            return All;
        }
    }
}
