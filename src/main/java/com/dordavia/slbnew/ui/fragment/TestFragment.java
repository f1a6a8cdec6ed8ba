/*
 * Fills a list view with two fixed DatabindTestBean rows through a data-binding adapter and binds
 * one more bean to the page layout itself. Tapping a row shows a toast with that row's position.
 * initView stores the cast binding that initData then uses.
 */
package com.dordavia.slbnew.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.DatabindTestBean;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentTestBinding;
import com.dordavia.slbnew.databinding.ViewItemTestdatabindBinding;
import com.dordavia.slbnew.ui.adapter.BaseBindingAdapter;
import com.dordavia.slbnew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends BaseFragment {
    FragmentTestBinding binding;
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_test;
    }


    @Override
    protected void initData() {
        // The two rows differ only in their second value, and one of them is empty.
        List<DatabindTestBean> testList = new ArrayList<>();
        testList.add(new DatabindTestBean("testuser","1234567890"));
        testList.add(new DatabindTestBean("testuser",""));
        // binding must already have been assigned by initView, since it is used here without a
        // check.
        binding.lvHomeTest.setAdapter(new BaseBindingAdapter<DatabindTestBean, ViewItemTestdatabindBinding>(getContext(), testList, R.layout.view_item_testdatabind) {
            @Override
            public void bindObj(ViewItemTestdatabindBinding binding, DatabindTestBean obj) {
                binding.setObj(obj);
            }
        });
        binding.lvHomeTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToastUtil.showToast("点击"+position);
            }
        });
        // This bean binds to the fragment layout itself, apart from the list rows.
        binding.setObj(new DatabindTestBean("name","12345678901"));
    }

    @Override
    protected void initView() {
        binding = (FragmentTestBinding) dataBinding;
    }

}
