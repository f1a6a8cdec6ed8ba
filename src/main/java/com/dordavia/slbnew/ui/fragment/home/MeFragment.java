/*
 * Shows the personal-center tab: user identity and labels, task counters, wallet balance, extra
 * rows and an icon grid. Which parts are visible, and what the rows and grid contain, come from
 * flags and lists cached in CacheUtil. initView shapes the page once from those flags, while
 * setUserInfo and a presenter query refresh the user data each time the tab becomes visible. The
 * presenter's result arrives in onLoadUserInfo, which fills the counters and keeps the info so
 * EventListener can pass pending counts on to the task screens.
 */
package com.dordavia.slbnew.ui.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.HomeInfoEntry;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.common.BaseFragment;
import com.dordavia.slbnew.databinding.FragmentMeBinding;
import com.dordavia.slbnew.http.entity.UserCenterInfo;
import com.dordavia.slbnew.http.param.ReportParam;
import com.dordavia.slbnew.http.param.TaskTakenListParam;
import com.dordavia.slbnew.presenter.user.UserCenterPresenterImpl;
import com.dordavia.slbnew.ui.activity.SettingActivity;
import com.dordavia.slbnew.ui.activity.task.CheckTaskTakeActivity;
import com.dordavia.slbnew.ui.activity.task.PublishedTaskActivity;
import com.dordavia.slbnew.ui.activity.user.EditUserInfoActivity;
import com.dordavia.slbnew.ui.activity.user.MsgActivity;
import com.dordavia.slbnew.ui.activity.user.ReportActivity;
import com.dordavia.slbnew.ui.adapter.HomeIconAdapter;
import com.dordavia.slbnew.ui.view.me.IUserCenterView;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.ImageUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.MoneyUtils;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.dordavia.slbnew.view.LineSuperTextView;

import java.util.List;

public class MeFragment extends BaseFragment implements IUserCenterView {

    FragmentMeBinding binding;
    /**
     * Created in initData and used in onVisibleToUser, so initData must run before the tab first
     * becomes visible.
     */
    private UserCenterPresenterImpl mUserCenterPresenterImpl;
    /**
     * Stays null until the first onLoadUserInfo call; the click handlers check it before reading
     * any count.
     */
    private UserCenterInfo          mUserCenterInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {
        // Writes to binding, so it needs initView to have set binding first.
        setUserInfo();
        mUserCenterPresenterImpl = new UserCenterPresenterImpl(this);


    }

    @Override
    protected void initView() {
        binding = (FragmentMeBinding) this.dataBinding;
        binding.setEventlistener(new EventListener());

        //区分钱包是否开启
        if (!CacheUtil.getWalletOpen()) {
            binding.ltvMeWallet.setVisibility(View.GONE);
        }
        //区分任务开启
        if (!CacheUtil.getTaskOpenMe()) {
            // With the task flag off, the task counter rows, the count summary and the notify row
            // are hidden, and the skill and about-us rows are forced visible.
            binding.ltvMeWaitcheckcount.setVisibility(View.GONE);
            binding.ltvMeRuntaskcount.setVisibility(View.GONE);
            binding.ltvMeWaitsubmitcount.setVisibility(View.GONE);
            binding.tvMeCount.setVisibility(View.GONE);
            binding.ltvMeNotify.setVisibility(View.GONE);
            binding.ltvMeSkill.setVisibility(View.VISIBLE);
            binding.ltvMeAboutus.setVisibility(View.VISIBLE);
        }

        if (CacheUtil.getCurTaskFunOpen()) {

            // Each cached entry becomes an extra row. A needLogin value of 1 opens the URL through
            // the login-requiring H5 path; any other value uses the plain one.
            final List<HomeInfoEntry> listEntryList = CacheUtil.getMeListEntryList();
            if (!ListUtil.isEmpty(listEntryList)) {
                for (int i = 0; i < listEntryList.size(); i++) {
                    final HomeInfoEntry homeInfoEntry = listEntryList.get(i);
                    LineSuperTextView lineSuperTextView = new LineSuperTextView(getActivity());
                    lineSuperTextView.setLeftText(homeInfoEntry.getName());
                    lineSuperTextView.setLeftIconUrl(homeInfoEntry.getIconurl());
                    if (!TextUtils.isEmpty(homeInfoEntry.getSubName())) {
                        lineSuperTextView.setRightText(homeInfoEntry.getSubName());
                    }
                    lineSuperTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeInfoEntry.getNeedLogin() == 1) {
                                IntentUtils.showH5NeedLoginActivity(getActivity(), homeInfoEntry.getUrl());
                            } else {
                                IntentUtils.showH5Activity(getActivity(), homeInfoEntry.getUrl());
                            }
                        }
                    });
                    // Rows are inserted starting at child index 7 of llMeEntry; for example, two
                    // entries land at 7 and 8. This needs at least 7 existing children, because
                    // ViewGroup.addView rejects an index past the child count.
                    binding.llMeEntry.addView(lineSuperTextView, i + 7);
                }
            }

            //根据CacheUtils中的list的大小来设置列表显示
            final List<HomeInfoEntry> iconEntryList = CacheUtil.getMeTopEntryList();
            if (!ListUtil.isEmpty(iconEntryList)) {
                // Two or three icons set the grid's column count to match; for example, 3 icons
                // give 3 columns. One icon, or four or more, keep the layout's own column count.
                if (iconEntryList.size() > 1 && iconEntryList.size() < 4)
                    binding.gvMeIcon.setNumColumns(iconEntryList.size());
                HomeIconAdapter iconAdapter = new HomeIconAdapter(iconEntryList, getContext());
                binding.gvMeIcon.setAdapter(iconAdapter);
                //我中的ICON的点击
                binding.gvMeIcon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes the same cached list the adapter displays.
                        IntentUtils.showIconActivity(iconEntryList.get(position), getActivity());
                    }
                });
            }
        }
    }


    private void setUserLabelList(List<String> labelList) {
        // Replaces all label chips with one chip per label: white text, sizes and padding taken
        // from dimension resources, and a left margin before each chip.
        binding.llMeLabel.removeAllViews();
        for (String label : labelList) {
            TextView textView = new TextView(getActivity());
            textView.setText(label);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtil.getDimension(R.dimen.x12));
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.bg_bt_rec_roundangle_bule);
            textView.setPadding((int) ResourcesUtil.getDimension(R.dimen.x8),
                    0,
                    (int) ResourcesUtil.getDimension(R.dimen.x8),
                    0);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) ResourcesUtil.getDimension(R.dimen.x10);
            textView.setLayoutParams(params);
            binding.llMeLabel.addView(textView);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String message) {

    }


    @Override
    public void onLoadUserInfo(UserCenterInfo userCenterInfo) {
        // Kept so checkTaskClick and doingTaskClick can pass the pending counts along.
        mUserCenterInfo = userCenterInfo;
        binding.ltvMeWallet.setRightText(MoneyUtils.formatMoneyWithoutSymbol(userCenterInfo.balance));
        // An empty adoption rate is shown as --.
        String rateOfAdoption = TextUtils.isEmpty(userCenterInfo.rateOfAdoption) ? "--" : userCenterInfo.rateOfAdoption;
        String useInfo = "做任务:" + userCenterInfo.finishedTaskCount + "    发任务:" + userCenterInfo.publishTaskCount + "    采纳率:" + rateOfAdoption;
        binding.tvMeCount.setText(useInfo);

        // Each counter row shows its label and count only when the count is positive. For example,
        // waitSubmitTaskCount 2 gives 待提交2, while 0 clears the text.
        binding.ltvMeWaitsubmitcount.setRightText(userCenterInfo.waitSubmitTaskCount > 0 ? "待提交" + userCenterInfo.waitSubmitTaskCount : "");
        binding.ltvMeRuntaskcount.setRightText(userCenterInfo.runningTaskCount > 0 ? "进行中" + userCenterInfo.runningTaskCount : "");
        binding.ltvMeWaitcheckcount.setRightText(userCenterInfo.waitCheckTaskCount > 0 ? "待审核" + userCenterInfo.waitCheckTaskCount : "");
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Each time the tab becomes visible, the counters are queried again and the locally stored
        // user data is redrawn.
        mUserCenterPresenterImpl.queryUserInfo();
        setUserInfo();
    }

    private void setUserInfo() {
        // Labels are cleared first so that logging out removes chips left over from the previous
        // user.
        binding.llMeLabel.removeAllViews();
        // When logged in, name, avatar, id and labels come from the stored User, and the counters
        // are left to onLoadUserInfo. When logged out, every field is reset to a placeholder.
        if (UserUtil.isLoginEd()) {
            User user = UserUtil.getUser();
            binding.tvMeNickname.setText(user.getShowNickname());
            ImageUtil.bind(binding.cvMeIcon, UserUtil.getShowIconUrl(user.getIconUrlSmall(), user.getIconUrl()));
            binding.tvMeId.setText("ID:" + user.getId());
            if (!ListUtil.isEmpty(user.getLabelList())) {
                setUserLabelList(user.getLabelList());
            }
        } else {
            binding.tvMeNickname.setText("未登录");
            binding.tvMeId.setText("ID:--");
            binding.tvMeCount.setText("做任务:--    发任务:--    采纳率:--%");
            binding.cvMeIcon.setImageResource(R.drawable.widget_dface);
            binding.ltvMeWallet.setRightText("");
            binding.ltvMeWaitsubmitcount.setRightText("");
            binding.ltvMeRuntaskcount.setRightText("");
            binding.ltvMeWaitcheckcount.setRightText("");
        }
    }

    /**
     * Click handlers handed to the layout through setEventlistener; each one takes the clicked
     * View and opens a single destination.
     */
    public class EventListener {

        public void editInfoClick(View v) {
            IntentUtils.showActivity(getActivity(), EditUserInfoActivity.class, true);
        }

        public void skillClick(View v) {
            IntentUtils.showH5NeedLoginActivity(getActivity(), UrlUtil.getMyResourceListUrl());
        }

        public void publicTaskClick(View v) {
            IntentUtils.showActivity(getActivity(), PublishedTaskActivity.class, true);
        }

        public void checkTaskClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt(CheckTaskTakeActivity.EXTRA_KEY_ENTRY, TaskTakenListParam.QueryType.CheckOtherTaskTaken.value);
            // The unread count extra is added only after user info has loaded; before that it is
            // left out of the bundle.
            if (mUserCenterInfo != null) {
                bundle.putInt(CheckTaskTakeActivity.EXTRA_KEY_UN_READ_COUNT, mUserCenterInfo.waitCheckTaskCount);
            }
            IntentUtils.showActivity(getActivity(), CheckTaskTakeActivity.class, bundle, true);

        }

        public void doingTaskClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt(CheckTaskTakeActivity.EXTRA_KEY_ENTRY, TaskTakenListParam.QueryType.DoOtherTaskTaken.value);
            // Opens the same screen as checkTaskClick, but with the doing query type and the
            // wait-submit count.
            if (mUserCenterInfo != null) {
                bundle.putInt(CheckTaskTakeActivity.EXTRA_KEY_UN_READ_COUNT, mUserCenterInfo.waitSubmitTaskCount);
            }
            IntentUtils.showActivity(getActivity(), CheckTaskTakeActivity.class, bundle, true);
        }

        public void inviteCodeClick(View v) {
            IntentUtils.showH5Activity(getActivity(), UrlUtil.getInviteCodeUrl());
        }

        public void walletClick(View v) {
            // The wallet URL carries the user id as read at click time.
            IntentUtils.showH5NeedLoginActivity(getActivity(), UrlUtil.getWalletUrl(UserUtil.getUserId()));
        }

        public void kefuClick(View v) {
            new ChooseAlertDialogUtil(getActivity()).showCustomerServiceAlertDialog();
        }

        public void suggestClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt(ReportActivity.EXTRA_REPORT_TYPE, ReportParam.ReportType.Suggestion.value);
            IntentUtils.showActivity(getActivity(), ReportActivity.class, bundle);
        }

        public void aboutUsClick(View v) {
            IntentUtils.showH5Activity(getActivity(), UrlUtil.getAboutUsUrl());
        }

        public void notifyClick(View v) {
            IntentUtils.showActivity(getActivity(), MsgActivity.class);
        }

        public void setting(View v) {
            IntentUtils.showActivity(getActivity(), SettingActivity.class);
        }
    }
}
