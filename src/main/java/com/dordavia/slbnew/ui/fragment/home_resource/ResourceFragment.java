/*
 * Shows one list of resources with pull-to-refresh and load-more, filtered by a category and an
 * order type read from its arguments. A factory puts one integer into the arguments, and initData
 * turns it into mCategory and mOrderType. Every query to the presenter passes that same pair. The
 * presenter answers through the view callbacks: onLoadListSuccess swaps in a new list and adapter,
 * hideProgress stops the refresh spinner, and the load-more callbacks drive the footer text.
 * Tapping a row opens that resource's detail page in an H5 activity.
 */
package com.dordavia.slbnew.ui.fragment.home_resource;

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
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

public class ResourceFragment extends BaseFragment implements IResourceListView {
    /**
     * Each factory sets exactly one of these three keys. initData reads whichever one is present
     * and defaults the others to 0.
     */
    public static final String EXTRA_KEY_CATEGORY_RESOURCE = "EXTRA_KEY_CATEGORY_RESOURCE";
    public static final String EXTRA_KEY_TYPE_CLASSIFY = "EXTRA_KEY_CLASSIFY_RESOURCE";
    public static final String EXTRA_KEY_TYPE_ORDERTYPE = "EXTRA_KEY_ORDERTYPE_RESOURCE";
    FragmentHomeResourceBinding binding;
    /**
     * Starts empty and is replaced by the same list given to the adapter, so positions from item
     * clicks index the items that are on screen.
     */
    List<Resource> mResourceList = new ArrayList<>();
    private BaseBindingAdapter<Notify, ViewItemMsgBinding> mAdapter;
    private ResourceListPresenter mResourceListPresenter;
    private int mCategory;
    private int mOrderType;

    public static ResourceFragment newInstanceByCategory(int category) {
        ResourceFragment resourceFragment = new ResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ResourceFragment.EXTRA_KEY_CATEGORY_RESOURCE, category);
        resourceFragment.setArguments(bundle);
        return resourceFragment;
    }

    public static ResourceFragment newInstanceByClassify(int classify) {
        ResourceFragment resourceFragment = new ResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ResourceFragment.EXTRA_KEY_TYPE_CLASSIFY, classify);
        resourceFragment.setArguments(bundle);
        return resourceFragment;
    }

    public static ResourceFragment newInstanceByOrderType(int orderType) {
        ResourceFragment resourceFragment = new ResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ResourceFragment.EXTRA_KEY_TYPE_ORDERTYPE, orderType);
        resourceFragment.setArguments(bundle);
        return resourceFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_resource;
    }


    @Override
    protected void initData() {
        // getArguments() is dereferenced without a null check, so the fragment must be created
        // through one of the factories.
        mCategory = getArguments().getInt(EXTRA_KEY_CATEGORY_RESOURCE);
        // The order type falls back to the classify value and then to 0. For example,
        // newInstanceByClassify(5) gives mCategory 0 and mOrderType 5, while
        // newInstanceByCategory(2) gives mCategory 2 and mOrderType 0.
        mOrderType = getArguments().getInt(EXTRA_KEY_TYPE_ORDERTYPE, getArguments().getInt(EXTRA_KEY_TYPE_CLASSIFY));
        mResourceListPresenter = new ResourceListPresenter(this);
        // The first flag is false for the initial load and for pull-to-refresh, and true only when
        // the scroll view reaches its end.
        mResourceListPresenter.queryResourceList(false, mCategory, mOrderType);
    }

    @Override
    protected void initView() {
        binding = (FragmentHomeResourceBinding) dataBinding;
        //        设置下拉刷新时颜色
        binding.srRefresh.setColorSchemeResources(R.color.app_Refresh_start_color, R.color.app_Refresh_start_color);
        //刷新
        binding.srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mResourceListPresenter.queryResourceList(false, mCategory, mOrderType);
            }
        });
        //   设置列表的滚动监听
        binding.svSkillAll.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollToEnd() {
                // A load-more request with the same category and order type as the first page.
                mResourceListPresenter.queryResourceList(true, mCategory, mOrderType);
            }

            @Override
            public void onScrollToStart() {

            }
        });
        binding.lvMsgList.setOnScrollListener(new CustOnScrollListener(binding.lvMsgList));
        binding.lvMsgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mResourceList, which after a load is the adapter's own list.
                Resource resource = mResourceList.get(position);
                IntentUtils.showH5Activity(getActivity(), UrlUtil.getResourceDetailUrl(resource.getId().intValue()));
            }
        });
    }

    @Override
    public void showToast(String string) {
        ToastUtil.showToast(string);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Stops the pull-to-refresh spinner. Without this call after a refresh, the indicator
        // would stay visible.
        binding.srRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadListSuccess(List<Resource> result) {
        mResourceList = result;
        // Each successful load sets a brand-new adapter over result alone, so result has to be the
        // whole list to display, not just the latest page.
        binding.lvMsgList.setAdapter(new BaseBindingAdapter<Resource, ViewItemResourceBinding>(getContext(), result, R.layout.view_item_resource) {
            @Override
            public void bindObj(ViewItemResourceBinding binding, Resource item) {
                binding.setObj(item);
                ImageUtil.bind(binding.ivItemImg, UserUtil.getShowIconUrl(item.getIconUrlSmall(), item.getIconUrl()));
                // TextUtils.isEmpty covers both null and "", so a contact icon shows only when
                // that field has text.
                binding.ivItemQq.setVisibility(TextUtils.isEmpty(item.getQq()) ? View.GONE : View.VISIBLE);
                binding.ivItemWeixin.setVisibility(TextUtils.isEmpty(item.getWeixin()) ? View.GONE : View.VISIBLE);
                binding.ivItemPhone.setVisibility(TextUtils.isEmpty(item.getPhone()) ? View.GONE : View.VISIBLE);
                // All four labels are hidden first, so a binding that showed labels for one item
                // carries none over to an item with fewer.
                binding.tvItemLabel1.setVisibility(View.GONE);
                binding.tvItemLabel2.setVisibility(View.GONE);
                binding.tvItemLabel3.setVisibility(View.GONE);
                binding.tvItemLabel4.setVisibility(View.GONE);
                // Fills labels in order, up to four. A list of two shows labels 1 and 2 and leaves
                // 3 and 4 hidden. Labels past the fourth are not shown.
                if (!(ListUtil.isEmpty(item.labelList))) {
                    binding.tvItemLabel1.setVisibility(View.VISIBLE);
                    binding.tvItemLabel1.setText(item.labelList.get(0));
                    if (item.labelList.size() >= 2) {
                        binding.tvItemLabel2.setVisibility(View.VISIBLE);
                        binding.tvItemLabel2.setText(item.labelList.get(1));
                    }
                    if (item.labelList.size() >= 3) {
                        binding.tvItemLabel3.setVisibility(View.VISIBLE);
                        binding.tvItemLabel3.setText(item.labelList.get(2));
                    }
                    if (item.labelList.size() >= 4) {
                        binding.tvItemLabel4.setVisibility(View.VISIBLE);
                        binding.tvItemLabel4.setText(item.labelList.get(3));
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreStart() {
        // Makes the footer visible with the loading text while the next page is fetched.
        binding.tvMsgLoading.setText(ResourcesUtil.getString(R.string.loading));
        binding.tvMsgLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreEnd(boolean isEnd) {
        // At the end, the footer stays visible with the bottom-reached text. Otherwise it is
        // hidden until the next load-more starts.
        if (isEnd) {
            binding.tvMsgLoading.setVisibility(View.VISIBLE);
            binding.tvMsgLoading.setText(ResourcesUtil.getString(R.string.load_arrive_bottom));
        } else
            binding.tvMsgLoading.setVisibility(View.GONE);
    }
}
