/*
 * Base screen that wraps each subclass layout under a shared title bar. onCreate hands
 * attachLayoutRes() to the overridden setContentView. That method registers the activity with
 * MyApplication and rebuilds the window content as a vertical LinearLayout. It inflates the title
 * bar into it, then the subclass layout below it through data binding, binds ButterKnife and calls
 * initView then initData. The title-bar setters act on views found during that build, so they only
 * work after setContentView has run. Analytics pause and resume are reported only while a stored
 * privacy flag is true.
 */
package com.dordavia.slbnew.common;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.util.GlideUtil;
import com.dordavia.slbnew.util.SPUtil;
import com.dordavia.slbnew.util.StatusBarUtil;

public abstract class BaseActivity extends FragmentActivity{
    /**
     * Vertical root under android.R.id.content holding the title bar first and the subclass layout
     * second; null until initHeadContentView runs.
     */
    private LinearLayout parentLinearLayout;
    /**
     * The runtime class of the concrete subclass, not BaseActivity itself.
     */
    protected Class<? extends BaseActivity> TAG = getClass();

    /**
     * Called twice per creation: once in onCreate and again inside setContentView, whose call is
     * the one actually inflated.
     */
    protected abstract int attachLayoutRes();
    /**
     * Both hooks run from setContentView after both layouts and ButterKnife are bound, initView
     * before initData.
     */
    protected abstract void initView();
    protected abstract void initData();

    public ImageView iv_base_leftimage,iv_base_rightimage;
    public TextView tv_base_centerText,tv_base_rightText;
    private TextView tv_base_lefttext,tv_base_right_imgdecs;
    /**
     * Binding of the attachLayoutRes() layout, set in setContentView; subclasses cast it to their
     * generated binding type.
     */
    public ViewDataBinding dataBinding;

    private void initHeadContentView(int layoutId) {
        //设置状态栏颜色
        StatusBarUtil.StatusBarLightMode(this);
        ViewGroup container = findViewById(android.R.id.content);
        // Clearing the content frame first leaves the header and body added below as its only
        // children, even if content was set before.
        container.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // Clickable so touches on blank areas are consumed by this root.
        parentLinearLayout.setClickable(true);
        parentLinearLayout.setFitsSystemWindows(true);
        container.addView(parentLinearLayout);
        // With attachToRoot true, inflate returns parentLinearLayout itself, so the lookups below
        // search the whole root; the back-arrow setup below throws if iv_base_leftimage is missing
        // from the header layout.
        View view = LayoutInflater.from(this).inflate(layoutId, parentLinearLayout, true);
        //头部区域
        iv_base_leftimage = view.findViewById(R.id.iv_base_leftimage);
        tv_base_centerText = view.findViewById(R.id.tv_base_centerText);
        tv_base_lefttext = view.findViewById(R.id.tv_base_lefttext);
        tv_base_rightText = view.findViewById(R.id.tv_base_rightText);
        iv_base_rightimage = view.findViewById(R.id.iv_base_rightimage);
        tv_base_right_imgdecs = view.findViewById(R.id.tv_base_right_imgdecs);

        iv_base_leftimage.setImageResource(R.drawable.back_normal);
        iv_base_leftimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }
    /**
     * Runs when the left title-bar image is tapped; overriding it changes what that tap does.
     */
    public void back(){
        this.finish();
    }

    public ImageView getIv_base_leftimage() {
        return iv_base_leftimage;
    }

    public ImageView getIv_base_rightimage() {
        return iv_base_rightimage;
    }

    public TextView getTv_base_centerText() {
        return tv_base_centerText;
    }

    public TextView getTv_base_leftText() {
        return tv_base_lefttext;
    }

    public TextView getTv_base_rightImgDecsText() {
        return tv_base_right_imgdecs;
    }

    public TextView getTv_base_rightText() {
        return tv_base_rightText;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutRes());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume below checks the same stored flag, so analytics pause and resume are only
        // reported while that flag is true.
        if(SPUtil.getBooleanValueFromSP("SPKEY_isAllowUseAgreePrivacy")) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(SPUtil.getBooleanValueFromSP("SPKEY_isAllowUseAgreePrivacy")) {
            MobclickAgent.onResume(this);
        }
    }

    /**
     * 设置中间标题
     * @param str
     */
    public void setCenterText(String str){
        tv_base_centerText.setText(str);
    }

    /**
     * Color.parseColor accepts forms like "#FF0000" or "#80FF0000" and throws
     * IllegalArgumentException for an unknown string.
     */
    public void setCenterTextColor(String str){
        tv_base_centerText.setTextColor(Color.parseColor(str));
    }

    /**
     * 设置右边文字
     * @param text
     */
    public void setRightText(String text) {
        tv_base_rightText.setText(text);
        // Visibility is forced on so the text shows even if it was hidden before; the other text
        // and image setters below do the same.
        tv_base_rightText.setVisibility(View.VISIBLE);
    }
    /**
     * 设置左边文字
     * @param text
     */
    public void setLeftText(String text) {
        tv_base_lefttext.setText(text);
        tv_base_lefttext.setVisibility(View.VISIBLE);
    }
    /**
     * 设置左边图标
     * @param resid
     */
    public void setLeftImage(int resid){
        iv_base_leftimage.setImageResource(resid);
        iv_base_leftimage.setVisibility(View.VISIBLE);
    }
    /**
     * 设置右边图标
     * @param resid
     */
    public void setRightImage(int resid){
        iv_base_rightimage.setImageResource(resid);
        iv_base_rightimage.setVisibility(View.VISIBLE);
    }
    /**
     * 设置右边图标描述文字
     * @param text
     */
    public void setRightImgDecsText(String text){
        tv_base_right_imgdecs.setText(text);
        tv_base_right_imgdecs.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏左边图标
     */
    public void setLeftImageDisable(){
        // GONE also frees the image's space in the title bar, unlike INVISIBLE.
        iv_base_leftimage.setVisibility(View.GONE);
    }


    /**
     * 设置头部背景颜色
     */
    public void setHeadBackgroudColor(String colorStr) {
        // Looked up by id on each call; before setContentView has built the header this returns
        // null and the next line throws.
        RelativeLayout if_base_head_relative = findViewById(R.id.rl_base_head);
        if_base_head_relative.setBackgroundColor(Color.parseColor(colorStr));
    }
    /**
     * 设置头部不可见
     */
    public void setHeadViewDisable() {
        RelativeLayout if_base_head_relative = findViewById(R.id.rl_base_head);
        if_base_head_relative.setVisibility(View.GONE);
    }
    /**
     * 设置头部可见
     */
    public void setHeadViewEnable() {
        RelativeLayout if_base_head_relative = findViewById(R.id.rl_base_head);
        if_base_head_relative.setVisibility(View.VISIBLE);
    }


    @Override
    public void setContentView(int layoutResID) {
        // layoutResID is not read; the layout comes from attachLayoutRes() again.
        MyApplication.getInstance().addActivity(this);
        initHeadContentView(R.layout.base_activity_head);
        // Inflated with attachToRoot true into parentLinearLayout, so the subclass layout sits
        // directly below the title bar.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), attachLayoutRes(), parentLinearLayout, true);
        // Bound after both layouts exist, so annotated views from either the header or the body
        // can be found.
        ButterKnife.bind(this);
        initView();
        initData();
        // Recorded last, after initView and initData have finished.
        MyApplication.getInstance().setCurRunningActivity(this);
    }


    /**
     * Only replaces the field reference; the view in the title bar is untouched, and later setters
     * act on the supplied view instead.
     */
    public void setIv_base_leftimage(ImageView iv_base_leftimage) {
        this.iv_base_leftimage = iv_base_leftimage;
    }

    public void setIv_base_rightimage(ImageView iv_base_rightimage) {
        this.iv_base_rightimage = iv_base_rightimage;
    }

    public void setTv_base_centerText(TextView tv_base_centerText) {
        this.tv_base_centerText = tv_base_centerText;
    }

    public void setTv_base_rightText(TextView tv_base_rightText) {
        this.tv_base_rightText = tv_base_rightText;
    }

    /**
     * Overload for a remote image: the view is made visible first, then GlideUtil loads url into
     * it.
     */
    public void setRightImage(String url) {
        iv_base_rightimage.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(this,iv_base_rightimage,url);
    }

}
