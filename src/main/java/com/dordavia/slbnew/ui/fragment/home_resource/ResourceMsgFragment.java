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
        for (NotifyPosition position : NotifyPosition.values()) {
            titles.add(position.desc);
            fragments.add(MsgTypeListFragment.newInstance(position.value));
        }
        String[] types = new String[titles.size()];
        titles.toArray(types);
        LayoutUtil.addTabToTabLayout(types, binding.tabLayoutMsg);
        ViewPageFragmentPagerAdapter chatBasePagerAdapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        chatBasePagerAdapter.addTitlesAndFragments(types, fragments);
        binding.vpContentFragment.setAdapter(chatBasePagerAdapter);
        binding.tabLayoutMsg.setupWithViewPager(binding.vpContentFragment);
    }

    @Override
    protected void initView() {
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

        public static NotifyPosition getTaskOrderType(int value) {
            for (NotifyPosition taskOrderType : NotifyPosition.values()) {
                if (taskOrderType.value == value)
                    return taskOrderType;
            }
            return All;
        }
    }
}
