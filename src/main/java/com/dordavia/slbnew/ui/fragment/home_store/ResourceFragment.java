/*
 * Shows one page of resources as a list with pull-to-refresh and load-more, driven by a
 * ResourceListPresenter that calls back through the IResourceListView methods. initData reads the
 * arguments and issues the first query with false. Pull-to-refresh repeats that query, and
 * reaching the end of the scroll view asks with true. Each successful load replaces the stored
 * list and installs a new adapter, and tapping a row opens that resource's detail page through the
 * stored list. Each factory sets just one of the two argument keys.
 */
package com.dordavia.slbnew.ui.fragment.home_store;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Notify;
import com.dordavia.slbnew.bean.Resource;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentHomeResourceBinding;
import com.dordavia.slbnew.databinding.ViewItemMsgBinding;
import com.dordavia.slbnew.databinding.ViewItemResourceBinding;
import com.dordavia.slbnew.presenter.resource.ResourceListPresenter;
import com.dordavia.slbnew.ui.adapter.BaseBindingAdapter;
import com.dordavia.slbnew.ui.view.other.IResourceListView;
import com.dordavia.slbnew.util.CustOnScrollListener;
import com.dordavia.slbnew.util.ImageUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

public class ResourceFragment extends BaseFragment implements IResourceListView {
    public static final String EXTRA_KEY_TYPE_CLASSIFY = "EXTRA_KEY_CLASSIFY_RESOURCE";
    public static final String EXTRA_KEY_TYPE_RESOURCE = "EXTRA_KEY_TYPE_RESOURCE";

    FragmentHomeResourceBinding binding;
    private BaseBindingAdapter<Notify, ViewItemMsgBinding> mAdapter;
    private ResourceListPresenter mResourceListPresenter;
    /**
     * This stays 0 unless the fragment was created by newInstanceByType, and 0 also turns on the
     * hot and auth icons in each row.
     */
    private int mResourceType;
    private int mClassify;
    /**
     * Item clicks use the list position as an index here, so this must match what the current
     * adapter shows. It is empty until the first load succeeds.
     */
    List<Resource> mResourceList = new ArrayList<>();

    public static ResourceFragment newInstanceByClassify(int type) {
        ResourceFragment fragment = new ResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_TYPE_CLASSIFY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ResourceFragment newInstanceByType(int type) {
        ResourceFragment fragment = new ResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_TYPE_RESOURCE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_resource;
    }

    @Override
    protected void initData() {
        // getInt returns 0 for an absent key. A fragment made by newInstanceByClassify therefore
        // has type 0, and one made by newInstanceByType has classify 0.
        mResourceType = getArguments().getInt(EXTRA_KEY_TYPE_RESOURCE);
        mClassify = getArguments().getInt(EXTRA_KEY_TYPE_CLASSIFY);
        // The refresh and scroll listeners set in initView call this presenter, so initData must
        // have run before any gesture triggers them.
        mResourceListPresenter = new ResourceListPresenter(this);
        mResourceListPresenter.queryResourceList(false, mResourceType, mClassify);
    }

    @Override
    protected void initView() {
        binding = (FragmentHomeResourceBinding) dataBinding;

        binding.srRefresh.setColorSchemeResources(R.color.app_Refresh_start_color, R.color.app_Refresh_start_color);
        binding.srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mResourceListPresenter.queryResourceList(false, mResourceType, mClassify);
            }
        });

        binding.svSkillAll.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {

            }

            @Override
            public void onScrollToEnd() {
                // true asks for the next page, while the first load and refresh pass false.
                mResourceListPresenter.queryResourceList(true, mResourceType, mClassify);
            }
        });

        binding.lvMsgList.setOnScrollListener(new CustOnScrollListener(binding.lvMsgList));
        binding.lvMsgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Resource resource = mResourceList.get(position);
                IntentUtils.showH5Activity(getActivity(),
                        UrlUtil.getResourceDetailUrl(resource.getId().intValue()));
            }
        });
    }

    @Override
    public void onLoadListSuccess(List<Resource> list) {
        // The list is replaced rather than appended to, and a fresh adapter is set each time. The
        // rows shown are therefore exactly the list passed in.
        this.mResourceList = list;
        binding.lvMsgList.setAdapter(new BaseBindingAdapter<Resource, ViewItemResourceBinding>(getContext(), list, R.layout.view_item_resource) {

            @Override
            public void bindObj(ViewItemResourceBinding binding, Resource obj) {
                binding.setObj(obj);
                // Both icon URLs go to UserUtil.getShowIconUrl, whose result is loaded into the
                // row image.
                ImageUtil.bind(binding.ivItemImg, UserUtil.getShowIconUrl(obj.getIconUrlSmall(), obj.getIconUrl()));
                // Each contact icon appears only when its field is non-empty. TextUtils.isEmpty
                // treats null and "" alike, so either one hides the icon.
                binding.ivItemQq.setVisibility(TextUtils.isEmpty(obj.getQq()) ? View.GONE : View.VISIBLE);
                binding.ivItemWeixin.setVisibility(TextUtils.isEmpty(obj.getWeixin()) ? View.GONE : View.VISIBLE);
                binding.ivItemPhone.setVisibility(TextUtils.isEmpty(obj.getPhone()) ? View.GONE : View.VISIBLE);
                // The hot and auth badges show only when mResourceType is 0. That holds on every
                // page StoreHomeFragment builds through newInstanceByClassify, and not on the
                // share tabs with types 1 to 3.
                binding.ivItemHot.setVisibility(mResourceType == 0?View.VISIBLE:View.GONE);
                binding.ivItemAuth.setVisibility(mResourceType == 0?View.VISIBLE:View.GONE);
            }
        });
    }

    @Override
    public void onLoadMoreEnd(boolean end) {
        // true shows the reached-the-bottom text in the footer, and false hides the footer
        // entirely.
        if (end) {
            binding.tvMsgLoading.setVisibility(View.VISIBLE);
            binding.tvMsgLoading.setText(ResourcesUtil.getString(R.string.load_arrive_bottom));
        } else {
            binding.tvMsgLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreStart() {
        binding.tvMsgLoading.setText(ResourcesUtil.getString(R.string.loading));
        binding.tvMsgLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Stops the pull-to-refresh spinner that the swipe layout starts on a pull.
        binding.srRefresh.setRefreshing(false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
