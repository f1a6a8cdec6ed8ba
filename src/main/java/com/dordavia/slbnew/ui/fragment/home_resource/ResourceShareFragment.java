/*
 * Hosts a tabbed pager with one ResourceFragment per ResourceCategory. Each page is built by
 * category, so its order type is 0.
 */
package com.dordavia.slbnew.ui.fragment.home_resource;

import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentShareResourceBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourceShareFragment extends BaseFragment {

    FragmentShareResourceBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_share_resource;
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Pages follow declaration order, TYPE1 to TYPE3, with category values 1 to 3.
        for (ResourceCategory type : ResourceCategory.values()) {
            titles.add(type.desc);
            fragments.add(ResourceFragment.newInstanceByCategory(type.value));
        }
//        添加tabLayout必要
        String[] titleArr = new String[titles.size()];
        titles.toArray(titleArr);
        LayoutUtil.addTabToTabLayout(titleArr, binding.tabShareMsg);
        ViewPageFragmentPagerAdapter adapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        adapter.addTitlesAndFragments(titleArr, fragments);
        binding.vpShareFragment.setAdapter(adapter);
        binding.tabShareMsg.setupWithViewPager(binding.vpShareFragment);
    }

    @Override
    protected void initView() {
        // Must run before initData, which uses this binding.
        binding = (FragmentShareResourceBinding) dataBinding;
    }

    /**
     * Values start at 1. Category 0 is what a ResourceFragment reads when it was built by order
     * type or classify instead.
     */
    public enum ResourceCategory {
        TYPE1(1, "优质资源"),
        TYPE2(2, "资源互换"),
        TYPE3(3, "资源共享");

        public final String desc;
        public final int value;

        ResourceCategory(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }
}
