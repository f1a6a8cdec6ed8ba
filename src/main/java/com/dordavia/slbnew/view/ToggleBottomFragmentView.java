/*
 * A bottom tab bar of radio buttons tied to a ViewPager of fragments. The constructor inflates the
 * layout and reads style attributes. initData must then be called before anything else: it stores
 * the fragments, icons, labels and host activity, styles the buttons, sets the pager adapter,
 * creates the badges and registers with EventBus. A button tap moves the pager, and a page change
 * checks the matching button. In center-add mode, a tap on index 2 calls the listener instead.
 * Counts arriving in MessageEvent update the dynamic badge.
 */
package com.dordavia.slbnew.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.MessageEvent;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.util.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CustomView
 * 自定义的底部按钮切换布局
 */
public class ToggleBottomFragmentView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = ToggleBottomFragmentView.class.getSimpleName();

    private List<Fragment> mFragmentList;
    /**
     * Stays empty until initData replaces it, together with mLables, which must be at least as
     * long.
     */
    private int[] mImgsID = new int[0];
    private String[] mLables = new String[0];
    private BaseActivity mActivity;
    private RadioGroup mRadioGroup;
    private ViewPager vp_content; //内容的viewpage
    /**
     * Size and icon dimensions use 0 for unset, and the two colors use -1, as tested in
     * resetLableAndRadioImage.
     */
    private float textSize;
    private int textColor;
    private int bgColor;
    private float iconWidth;
    private float iconHeight;
    private boolean mIsCenterButtonAdd;

    private BadgeView mBadgeViewDynamicCount, mBadgeViewIMMessageCount;
    private OnAddButtonClickListener onAddButtonClickListener;

    public ToggleBottomFragmentView(Context context) {
        this(context, null);
    }

    public ToggleBottomFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToggleBottomFragmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化操作
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        initView(context, attrs);
    }

    /**
     * 初始化消息数量提示布局
     */
    private void initMessageCountNotifyView() {
        // This is called at the end of initData because the badges are built with mActivity. The
        // message badge starts hidden at count 0; only the dynamic badge is updated by events.
        mBadgeViewIMMessageCount = setUnReadMsgView(findViewById(R.id.btn_msg));
        setBadgeTextView(mBadgeViewIMMessageCount, 0);
        mBadgeViewDynamicCount = setUnReadMsgView(findViewById(R.id.btn_dynamic));
        // The check avoids registering twice when initData runs again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events from reaching a view that is off screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化View的显示
     *
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs) {
        LinearLayout.inflate(context, R.layout.view_toggle_fragment_bottom, this);
        // Read after inflation; any attribute not given keeps the default passed here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToggleFragmnetBottom);
        textSize = typedArray.getDimensionPixelSize(R.styleable.ToggleFragmnetBottom_textSize, 0);
        textColor = typedArray.getColor(R.styleable.ToggleFragmnetBottom_textColor, -1);
        bgColor = typedArray.getColor(R.styleable.ToggleFragmnetBottom_bgColor, -1);
        iconWidth = typedArray.getDimensionPixelSize(R.styleable.ToggleFragmnetBottom_iconWidth, 0);
        iconHeight = typedArray.getDimensionPixelSize(R.styleable.ToggleFragmnetBottom_iconHeight, 0);
        typedArray.recycle();

        // These lookups find views in the layout just inflated into this view.
        mRadioGroup = findViewById(R.id.radioGroup);
        vp_content = findViewById(R.id.vp_content);
    }

    /**
     * 设置图标和文字及其他属性的初始化
     *
     * @param iconWidth
     * @param iconheight
     * @param isCenterButtonAdd 中间的添加按钮不需要文字标签
     */
    private void resetLableAndRadioImage(float iconWidth, float iconheight, boolean isCenterButtonAdd) {
        // An unset size falls back to the x50 dimension for both width and height.
        if (iconWidth <= 0)
            iconWidth = getResources().getDimension(R.dimen.x50);
        if (iconheight <= 0)
            iconheight = getResources().getDimension(R.dimen.x50);

        // One radio child is used per icon. The group must have at least mImgsID.length children,
        // and each must be a RadioButton.
        for (int i = 0; i < mImgsID.length; i++) {
            RadioButton tabButton = (RadioButton) mRadioGroup.getChildAt(i);
            tabButton.setText(mLables[i]);
            Drawable drawable = getResources().getDrawable(mImgsID[i]);

            //中间按钮特殊处理
            if (isCenterButtonAdd && i == 2) {
                // The center add button's icon is scaled by 1.8, so a 50-pixel icon becomes 90
                // pixels, and its label is cleared.
                drawable.setBounds(0, 0, (int) (iconWidth * 1.8f), (int) (iconheight * 1.8f));
                tabButton.setText("");
            } else {
                drawable.setBounds(0, 0, (int) iconWidth, (int) iconheight);
            }
            // Bounds must be set before setCompoundDrawables, which uses them as they are; the
            // icon sits above the text.
            tabButton.setCompoundDrawables(null, drawable, null, null);

            // The unit is pixels because textSize came from getDimensionPixelSize.
            if (textSize > 0)
                tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (textColor != -1)
                tabButton.setTextColor(textColor);

            if (bgColor != -1)
                mRadioGroup.setBackgroundColor(bgColor);

            // Taps go to onClick below rather than only through the RadioGroup's own checking.
            tabButton.setOnClickListener(this);
        }
    }

    /**
     * 设置消息数量
     *
     * @param view
     * @param messgaeCount
     */
    private void setBadgeTextView(BadgeView view, int messgaeCount) {
        // Counts above 99 show "99+", so 150 becomes "99+". Zero or a negative count hides the
        // badge.
        if (messgaeCount > 0) {
            view.show();
            if (messgaeCount > 99) {
                view.setText("99+");
            } else {
                view.setText(String.valueOf(messgaeCount));
            }
        } else {
            view.hide();
        }
    }

    private BadgeView setUnReadMsgView(View view) {
        // mActivity is set in initData, so this must run after it.
        BadgeView badgeView = new BadgeView(mActivity, view);
        badgeView.setBadgePosition(2);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeBackgroundColor(Color.RED);
        badgeView.setTextSize(12);
        // 16dp and 4dp are converted to pixels for the current screen density.
        badgeView.setBadgeMargin(ScreenUtils.dipToPixels(getContext(), 16), ScreenUtils.dipToPixels(getContext(), 4));
        badgeView.hide();
        return badgeView;
    }

    /**
     * 用于适配viewpage
     */
    private void setViewPage() {
        // Keeping up to three pages on each side alive means that, with up to four tabs, every
        // fragment stays created while switching.
        vp_content.setOffscreenPageLimit(3);
        // The adapter reads mFragmentList each time, so the list's size and order decide the
        // pages.
        vp_content.setAdapter(new FragmentPagerAdapter(mActivity.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        // A swipe to page n checks radio child n, so the button order must match the fragment
        // order.
        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滚动时调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              /*
              * position:当前页面，及你点击滑动的页面
              * positionOffset:当前页面偏移的百分比
              * positionOffsetPixels:当前页面偏移的像素位置
              * */
            }

            //某个页面被选择了
            @Override
            public void onPageSelected(int position) {
              /*
              * position:当前被选中页面
              * */
                mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
            }

            //viewpage滚动状态发生变化
            @Override
            public void onPageScrollStateChanged(int state) {
            /*
            *ViewPager.SCROLL_STATE_DRAGGING:拖拽页面   1
            *ViewPager.SCROLL_STATE_SETTLING:自动滑向最终位置  2
            *ViewPager.SCROLL_STATE_IDLE:空闲       0
            * */
            }
        });
    }

    /**
     * 切换显示的视图
     *
     * @param index 需要显示的fragmnet 的位置
     */
    public void changeShowIndex(int index) {
        // Goes through onClick so the title and the page change exactly as a tap would.
        this.onClick(mRadioGroup.getChildAt(index));
    }

    /**
     * 初始化数据操作
     *
     * @param mFragmentList
     * @param mImgsID
     * @param mLables
     * @param mActivity
     * @param isCenterButtonAdd 中间按钮是否是特殊按钮：添加
     */
    public void initData(List<Fragment> mFragmentList, int[] mImgsID, String[] mLables, BaseActivity mActivity, boolean isCenterButtonAdd) {
        // Every later step relies on these fields, so they are stored first.
        invalidate();
        this.mFragmentList = mFragmentList;
        this.mImgsID = mImgsID;
        this.mLables = mLables;
        this.mActivity = mActivity;
        this.mIsCenterButtonAdd = isCenterButtonAdd;

        // Checks the first button and shows its label as the title, to match page 0 set below.
        mRadioGroup.check(R.id.button_1);
        this.mActivity.setCenterText(this.mLables[0]);

        resetLableAndRadioImage(iconWidth, iconHeight, isCenterButtonAdd);
        setViewPage();
        vp_content.setCurrentItem(0);

        // The head view is disabled once setup is done.
        this.mActivity.setHeadViewDisable();

        //消息数量提示布局
        initMessageCountNotifyView();
    }

    @Override
    public void onClick(View v) {
        // The title is taken from the button text. For the center add button that text was
        // cleared, so the title becomes empty.
        RadioButton radioButton = (RadioButton) v;
        mActivity.setCenterText(radioButton.getText().toString());
        int index = mRadioGroup.indexOfChild(radioButton);

        // Indices 0, 1 and 3 only switch pages. Index 2 in add mode calls the listener. Any other
        // index, including 2 without add mode, also disables the head view before it switches.
        if (index == 0 || index == 1 || index == 3) {
            //点击进行页面切换
            vp_content.setCurrentItem(index); // 里面会触发 viewpage的 onPageSelected 方法
        } else if (index == 2 && mIsCenterButtonAdd) {
            // With no listener set, a tap on the center add button does nothing beyond changing
            // the title.
            if (onAddButtonClickListener != null) {
                onAddButtonClickListener.onClick();
            }
        } else {
            mActivity.setHeadViewDisable();
            vp_content.setCurrentItem(index); // 里面会触发 viewpage的 onPageSelected 方法
        }
    }

    /**
     * Delivered on the main thread, so the badge can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        setBadgeTextView(mBadgeViewDynamicCount, event.count);
    }

    /**
     * 设置中间添加按钮的点击监听器
     *
     * @param onAddButtonClickListener
     */
    public void setOnAddButtonClickListener(OnAddButtonClickListener onAddButtonClickListener) {
        this.onAddButtonClickListener = onAddButtonClickListener;
    }

    /**
     * Callback for the center add button, used only when isCenterButtonAdd was true.
     */
    public interface OnAddButtonClickListener {
        public void onClick();
    }
}
