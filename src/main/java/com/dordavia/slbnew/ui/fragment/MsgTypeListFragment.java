/*
 * Lists the notifications of one message type, fetched through a notify presenter that calls back
 * into this fragment as its view. initData reads the type from the arguments and starts the first
 * query. Swipe-to-refresh repeats that query, and reaching the end of the scroll view asks for
 * more. Each successful load swaps in the returned list, rebuilds the adapter and then asks the
 * presenter to mark notifications read. Tapping a task-related notification opens that task's
 * detail page in a web activity.
 */
package com.dordavia.slbnew.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Notify;
import com.dordavia.slbnew.bean.NotifyType;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentMsgTypeListBinding;
import com.dordavia.slbnew.databinding.ViewItemMsgBinding;
import com.dordavia.slbnew.presenter.notify.ISysNotifyPresenter;
import com.dordavia.slbnew.presenter.notify.impl.SysNotifyPresenterImpl;
import com.dordavia.slbnew.ui.adapter.BaseBindingAdapter;
import com.dordavia.slbnew.ui.view.notify.INotifyListView;
import com.dordavia.slbnew.util.CustOnScrollListener;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

public class MsgTypeListFragment extends BaseFragment implements INotifyListView {
    /**
     * Argument key under which newInstance stores the message type that initData reads back.
     */
    public static final String EXTRA_KEY_MsgType = "MsgType";

    private ISysNotifyPresenter mSysNotifyPresenter;
    private int mMsgType;
    FragmentMsgTypeListBinding binding;
    /**
     * Kept as the same list the adapter shows, so a click position indexes the notification that
     * the tapped row displays.
     */
    List<Notify> mNotifyList = new ArrayList<>();
    private BaseBindingAdapter<Notify, ViewItemMsgBinding> mAdapter;

    public static MsgTypeListFragment newInstance(int msgType) {
        MsgTypeListFragment fragment = new MsgTypeListFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_KEY_MsgType, msgType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_msg_type_list;
    }


    @Override
    protected void initData() {
        mMsgType = getArguments().getInt(EXTRA_KEY_MsgType);
        mSysNotifyPresenter = new SysNotifyPresenterImpl(this);
        // The initial query and refresh pass false; only the scroll-to-end callback passes true.
        mSysNotifyPresenter.queryNotifyList(false, mMsgType);
    }

    @Override
    protected void initView() {
        // dataBinding comes from the base class, and this cast must match the layout returned by
        // attachLayoutRes.
        binding = (FragmentMsgTypeListBinding) dataBinding;
        binding.srRefresh.setColorSchemeResources(R.color.app_Refresh_start_color, R.color.app_Refresh_start_color);
        binding.srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSysNotifyPresenter.queryNotifyList(false, mMsgType);
            }
        });
        binding.svSkillAll.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                mSysNotifyPresenter.queryNotifyList(true, mMsgType);
            }

            @Override
            public void onScrollToStart() {

            }
        });
        binding.lvMsgList.setOnScrollListener(new CustOnScrollListener(binding.lvMsgList));
        binding.lvMsgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Notify notify = mNotifyList.get(position);
                // Only the five task-related types act; any other type matches no case and the
                // click does nothing.
                switch (NotifyType.getNotifyType(notify.getType())){
                    case TaskTakeCheck:
                    case TaskTakeAppeal:
                    case TaskStateChange:
                    case MoneyGiveBack:
                    case NewTaskTake:
                        // getThridId holds the task id as a decimal string, so for example "42"
                        // opens the detail page of task 42 for the current user.
                        if (!TextUtils.isEmpty(notify.getThridId())) {
                            String url = UrlUtil.getTaskDetailUrl(UserUtil.getUserId(), Integer.parseInt(notify.getThridId()));
                            IntentUtils.showH5Activity(getActivity(), url);
                        }else{
                            // When the notification carries no id, a toast is shown instead of
                            // navigating.
                            ToastUtil.showToast("没有更多了");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Stops the swipe-to-refresh spinner once the presenter reports that loading has finished.
        binding.srRefresh.setRefreshing(false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadMoreStart() {
        binding.tvMsgLoading.setText(ResourcesUtil.getString(R.string.loading));
        binding.tvMsgLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreEnd(boolean isArriveEndPage) {
        // On the last page the footer stays visible with the reached-bottom text; otherwise it is
        // hidden until the next load-more starts.
        if (isArriveEndPage) {
            binding.tvMsgLoading.setVisibility(View.VISIBLE);
            binding.tvMsgLoading.setText(ResourcesUtil.getString(R.string.load_arrive_bottom));
        } else {
            binding.tvMsgLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadNotifyListSuccess(List<Notify> list) {
        // Replaces the reference rather than appending, so the adapter and the click handler both
        // work on exactly this list.
        mNotifyList = list;
        binding.lvMsgList.setAdapter(new BaseBindingAdapter<Notify, ViewItemMsgBinding>(getContext(),list, R.layout.view_item_msg) {
            @Override
            public void bindObj(ViewItemMsgBinding binding, Notify obj) {
                binding.setObj(obj);
            }
        });
        // Runs after the adapter is set, so notifications are marked read only after they have
        // been handed to the list view.
        mSysNotifyPresenter.makeNotifyStateRead();
    }
}
