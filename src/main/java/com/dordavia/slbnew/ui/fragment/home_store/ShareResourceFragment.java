/*
 * Builds the shared-resource screen with one tab per ResourceType constant here, in declaration
 * order. Each tab holds a ResourceFragment created by type from the constant's value and titled by
 * its desc. Because these pages are created by type, their classify argument stays 0. With types 1
 * to 3, their rows hide the hot and auth badges.
 */
package com.dordavia.slbnew.ui.fragment.home_store;

import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentShareResourceBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareResourceFragment extends BaseFragment{
    FragmentShareResourceBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_share_resource;
    }

    @Override
    protected void initView() {
        binding = (FragmentShareResourceBinding) dataBinding;
    }

    @Override
    protected void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (ResourceType type : ResourceType.values()) {
            titleList.add(type.desc);
            fragmentList.add(ResourceFragment.newInstanceByType(type.value));
        }
        // The array is sized to the list, so toArray fills it in place. Titles and pages share
        // indices because the same loop added them.
        String[] titles = new String[titleList.size()];
        titleList.toArray(titles);
        LayoutUtil.addTabToTabLayout(titles, binding.tabShareMsg);
        ViewPageFragmentPagerAdapter pageFragmentAdapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        pageFragmentAdapter.addTitlesAndFragments(titles, fragmentList);
        binding.vpShareFragment.setAdapter(pageFragmentAdapter);
        binding.tabShareMsg.setupWithViewPager(binding.vpShareFragment);
    }

    public enum ResourceType {
        TYPE1(1, "优质资源"),
        TYPE2(2, "技能互换"),
        TYPE3(3, "技能共享");

        public final int value;
        public final String desc;

        ResourceType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }
}
