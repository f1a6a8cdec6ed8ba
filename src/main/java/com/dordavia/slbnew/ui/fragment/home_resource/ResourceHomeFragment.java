/*
 * Hosts a tabbed pager of resource lists, one tab per OrderType. Each page is a ResourceFragment
 * built by order type, so its category is 0. The tab text comes from each constant's desc, and its
 * value goes into the page's arguments.
 */
package com.dordavia.slbnew.ui.fragment.home_resource;

import android.support.v4.app.Fragment;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentStoreHomeBinding;
import com.dordavia.slbnew.ui.adapter.ViewPageFragmentPagerAdapter;
import com.dordavia.slbnew.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourceHomeFragment extends BaseFragment {

    FragmentStoreHomeBinding binding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_store_home;
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Tab order follows enum declaration order, so All, TYPE1 and TYPE2 become pages 0, 1 and
        // 2 with order values 0, 1 and 2.
        for (OrderType type : OrderType.values()) {
            titles.add(type.desc);
            fragments.add(ResourceFragment.newInstanceByOrderType(type.value));
        }
//        添加tabLayout必要
        String[] titleArr = new String[titles.size()];
        titles.toArray(titleArr);
        LayoutUtil.addTabToTabLayout(titleArr, binding.tabStoreMsg);
        ViewPageFragmentPagerAdapter adapter = new ViewPageFragmentPagerAdapter(getChildFragmentManager());
        adapter.addTitlesAndFragments(titleArr, fragments);
        binding.vpStoreFragment.setAdapter(adapter);
        binding.tabStoreMsg.setupWithViewPager(binding.vpStoreFragment);

    }

    @Override
    protected void initView() {
        // Must run before initData, which uses this binding.
        binding = (FragmentStoreHomeBinding) dataBinding;
    }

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
        public final String desc;
        public final int value;

        ResourceType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * The constructor takes value before desc, the reverse of the field declarations.
     */
    public enum OrderType {
        All(0, "综合"),
        TYPE1(1, "最新"),
        TYPE2(2, "最热");

        public final String desc;
        public final int value;

        OrderType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }
}
