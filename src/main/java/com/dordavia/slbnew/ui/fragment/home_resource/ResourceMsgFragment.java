/*
 * Hosts a tabbed pager of message lists, one page per NotifyPosition, each a MsgTypeListFragment
 * created with that position's integer value. NotifyPosition can also turn a stored integer back
 * into a position.
 */
package com.dordavia.slbnew.ui.fragment.home_resource;

import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentMsgBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.ui.fragment.MsgTypeListFragment;
import com.dordavia.slbnew.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourceMsgFragment extends BaseFragment {

    FragmentMsgBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Pages appear in declaration order: All (0), DoTask (1), CheckTask (2), System (3).
        for (NotifyPosition position : NotifyPosition.values()) {
            titles.add(position.desc);
            fragments.add(MsgTypeListFragment.newInstance(position.value));
        }
        String[] titleArr = new String[titles.size()];
        titles.toArray(titleArr);
        LayoutUtil.addTabToTabLayout(titleArr, binding.tabLayoutMsg);
        ViewPageFragmentPagerAdapter adapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        adapter.addTitlesAndFragments(titleArr, fragments);
        binding.vpContentFragment.setAdapter(adapter);
        binding.tabLayoutMsg.setupWithViewPager(binding.vpContentFragment);
    }

    @Override
    protected void initView() {
        // Must run before initData, which uses this binding.
        binding = (FragmentMsgBinding) dataBinding;
    }

    public enum NotifyPosition {
        All(0, "全部"),
        DoTask(1, "技能消息"),
        CheckTask(2, "互动消息"),
        System(3, "系统消息");
        public final String desc;
        public final int value;

        NotifyPosition(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * A linear search over the four constants. Any unmatched value falls back to All, e.g. 2
         * gives CheckTask while 7 or -1 gives All.
         */
        public static NotifyPosition getNotifyPosition(int value) {
            for (NotifyPosition position : NotifyPosition.values()) {
                if (position.value == value)
                    return position;
            }
            return All;
        }
    }
}
