/*
 * Builds the store home screen of category tabs, with one ResourceFragment per constant of its own
 * ResourceType enum. Each page is created by classify with a value from 0 to 9 and titled by desc.
 * Those pages keep resource type 0, so every row shows the hot and auth badges. initData reads the
 * binding stored by initView, so initView has to run first.
 */
package com.dordavia.slbnew.ui.fragment.home_store;

import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentStoreHomeBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeFragment extends BaseFragment {
    FragmentStoreHomeBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_store_home;
    }

    @Override
    protected void initView() {
        binding = (FragmentStoreHomeBinding) dataBinding;
    }

    @Override
    protected void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // ResourceType here resolves to this class's nested enum, not the one in
        // ShareResourceFragment, which has different values.
        for (ResourceType type : ResourceType.values()) {
            titleList.add(type.desc);
            fragmentList.add(ResourceFragment.newInstanceByClassify(type.value));
        }
        String[] titles = new String[titleList.size()];
        titleList.toArray(titles);
        LayoutUtil.addTabToTabLayout(titles, binding.tabStoreMsg);
        ViewPageFragmentPagerAdapter pageFragmentAdapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        pageFragmentAdapter.addTitlesAndFragments(titles, fragmentList);
        binding.vpStoreFragment.setAdapter(pageFragmentAdapter);
        binding.tabStoreMsg.setupWithViewPager(binding.vpStoreFragment);
    }

    /**
     * Declaration order sets tab order. Each value is sent as the classify argument, with All as
     * 0.
     */
    public enum ResourceType {
        All(0, "全部"),
        TYPE1(1, "学习"),
        TYPE2(2, "音乐"),
        TYPE3(3, "考研"),
        TYPE4(4, "考证"),
        TYPE5(5, "取快递"),
        TYPE6(6, "语言"),
        TYPE7(7, "绘画"),
        TYPE8(8, "电影"),
        TYPE9(9, "程序员");

        public final int value;
        public final String desc;

        ResourceType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }
}
