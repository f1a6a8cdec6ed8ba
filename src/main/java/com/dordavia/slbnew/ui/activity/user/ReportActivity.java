/*
 * Collects a report with text, phone, email and picked images, and hands it to
 * ReportIllegalPresenterImpl when the right title-bar text is tapped. initData reads the report
 * type and two ids from the launching intent, and the type's desc becomes both the screen title
 * and the heading of the success dialog. Picked images come back through onActivityResult, are
 * appended to mImages, and displayImage then rebuilds the thumbnail rows. The presenter receives
 * this activity as its IIReportIllegalView, which gives it the input getters and the progress,
 * toast and success callbacks below.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.http.param.ReportParam;
import com.dordavia.slbnew.presenter.user.impl.ReportIllegalPresenterImpl;
import com.dordavia.slbnew.ui.view.user.IIReportIllegalView;
import com.dordavia.slbnew.util.BitMapUtil;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.PermissionUtil;
import com.dordavia.slbnew.util.ToastUtil;

import java.io.File;
import java.util.List;

import org.xutils.x;

/**
 * 反馈信息
 */
public class ReportActivity extends BaseActivity implements IIReportIllegalView {

    private static final String TAG = ReportActivity.class.getSimpleName();
    /**
     * Intent key for an int report type; when it is absent, initData passes -1 to
     * ReportParam.ReportType.getReportChannel.
     */
    public static final String EXTRA_REPORT_TYPE = "extra_reportType";

    // 用户id
    public static final String EXTRA_USERID = "extra_otherUserId";
    /**
     * Intent key for a third id, which is passed unchanged to uploadReport along with the user id.
     */
    public static final String EXTRA_THIRDID = "extra_thirdId";
    @BindView(R.id.rl_add_bottom)
    LinearLayout rl_add_bottom;
    @BindView(R.id.ll_select_images)
    LinearLayout ll_select_images;
    @BindView(R.id.et_add_input)
    EditText et_add_input;
    @BindView(R.id.iv_add_icon)
    ImageView iv_add_icon;
    /**
     * ButterKnife does not bind this field; initView creates it, and displayImage fills it with
     * the second row of thumbnails when more than four images are selected.
     */
    LinearLayout addLinearLayout;
    @BindView(R.id.et_report_phone)
    EditText et_report_phone;
    @BindView(R.id.et_report_email)
    EditText et_report_email;
    /**
     * Set once in initData from the intent's type; initData and reportSuccess both read its desc.
     */
    private ReportParam.ReportType mReportChannel;
    private String mOtherUserId;
    private String mThirdId;

    /**
     * 请求加载系统照片
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 0x00;
    /**
     * Paths of every image selected so far, in pick order; it stays null until the first result
     * arrives, and getSelectImages returns null until then.
     */
    private String[] mImages;
    /**
     * 拍照后存储的图片文件
     */
    private File currentImageSaveFile;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_report_illegal;
    }

    @Override
    protected void initData() {
        // If an extra is missing, the type becomes -1 and the ids become null; the ids are passed
        // to the presenter as they are.
        int channel = getIntent().getIntExtra(EXTRA_REPORT_TYPE, -1);
        mOtherUserId = getIntent().getStringExtra(EXTRA_USERID);
        mThirdId = getIntent().getStringExtra(EXTRA_THIRDID);
        mReportChannel = ReportParam.ReportType.getReportChannel(channel);
        setCenterText(mReportChannel.desc);
    }

    @Override
    protected void initView() {
        setLeftImageDisable();
        setLeftText("取消");
        setRightText("完成");
        getTv_base_leftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each tap builds a new presenter and calls uploadReport again, using whatever the input
        // fields hold at that moment.
        getTv_base_rightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportIllegalPresenterImpl presenter = new ReportIllegalPresenterImpl(ReportActivity.this);
                presenter.uploadReport(mReportChannel, mOtherUserId, mThirdId);
            }
        });
        // Created once here so that displayImage clears and reuses the same second-row container
        // on every redisplay.
        addLinearLayout = new LinearLayout(this);
    }


    @OnClick({R.id.iv_add_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_icon:
                //选择图片
                chooosePicture();
                break;
            default:
                break;
        }
    }

    @Override
    public String getInputContent() {
        return et_add_input.getText().toString();
    }

    @Override
    public String getInputPhone() {
        return et_report_phone.getText().toString();
    }

    @Override
    public String getInputEmail() {
        return et_report_email.getText().toString();
    }

    /**
     * Returns null if nothing has been picked; otherwise it holds the selections from all picks,
     * not only the last one.
     */
    @Override
    public String[] getSelectImages() {
        return mImages;
    }


    @Override
    public void showProgress() {
        DialogUtil.showDialog("正在提交数据", this);
    }

    @Override
    public void hideProgress() {
        DialogUtil.hideDialog(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void reportSuccess() {
        ChooseAlertDialogUtil choose = new ChooseAlertDialogUtil(this);
        // The title is the report type's desc followed by "成功"; tapping the dialog's button closes
        // the screen.
        choose.showSendSuccessAlertDialog(mReportChannel.desc +"成功", "我们会尽快处理您反馈的内容，谢谢对我们的支持", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 选择相册图片
     */
    private void chooosePicture() {
        // Without storage read permission, a tip dialog is shown first, and only its agree button
        // opens the gallery through BitMapUtil, with the same limit of 9 and the same request
        // code; with the permission, Matisse opens directly.
        if (!PermissionUtil.isHavePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ChooseAlertDialogUtil.showTipDialog(ReportActivity.this, "软件想要申请以下权限", "申请您的'存储权限'，以便读取您本地的图片", "同意", "拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BitMapUtil.openGallery(ReportActivity.this, 9, REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        } else {
            // MimeType.ofAll allows videos as well as images. countable numbers the picks and
            // maxSelectable caps a single pick at 9, but onActivityResult appends, so mImages can
            // hold more than 9 after several picks.
            SelectionCreator selectionCreator = Matisse.from(ReportActivity.this)
                    .choose(MimeType.ofAll());
            selectionCreator.countable(true);
            selectionCreator.maxSelectable(9);
            selectionCreator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            selectionCreator.thumbnailScale(0.85f);
            selectionCreator.theme(R.style.Matisse_Zhihu);
            selectionCreator.imageEngine(new GlideEngine());
            selectionCreator.forResult(REQUEST_CODE_CHOOSE_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Both picker routes use REQUEST_CODE_CHOOSE_IMAGE, so their results arrive here; a result
        // other than RESULT_OK leaves mImages and the display untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data != null) {
                LogUtil.e(TAG, "data:" + Matisse.obtainPathResult(data));
                List<String> imagesList = Matisse.obtainPathResult(data);
                if (imagesList != null && imagesList.size() > 0) {
                    // New paths are added after the existing ones: with 3 already held and 2
                    // picked, tmp has length 5, entries 0-2 come from mImages and 3-4 from the new
                    // pick.
                    String[] images = new String[imagesList.size()];
                    imagesList.toArray(images);
                    if (mImages == null) {
                        mImages = images;
                    } else {
                        String[] tmp = new String[mImages.length + imagesList.size()];
                        System.arraycopy(mImages, 0, tmp, 0, mImages.length);
                        System.arraycopy(images, 0, tmp, mImages.length, images.length);
                        mImages = tmp;
                    }
                    displayImage(mImages);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            if (mImages == null) {
                mImages = new String[1];
                mImages[0] = currentImageSaveFile.getAbsolutePath();
            } else {
                String[] imageTmp = new String[mImages.length + 1];
                System.arraycopy(mImages, 0, imageTmp, 0, mImages.length);
                imageTmp[mImages.length] = currentImageSaveFile.getAbsolutePath();
                mImages = imageTmp;
            }
            displayImage(mImages);
        }
    }

    /**
     * Rebuilds both thumbnail rows from scratch. Up to four images sit in ll_select_images,
     * followed by the add icon; with more, the first five fill ll_select_images and the rest go
     * into addLinearLayout below it, together with the add icon.
     */
    private void displayImage(String[] images) {
        // Each thumbnail is a square whose side is the x192 dimension; x12 is the gap between
        // thumbnails and the top margin of the second row.
        int childViewW = (int) getResources().getDimension(R.dimen.x192);
        int allDemisionW = (int) getResources().getDimension(R.dimen.x12);

        // Any image makes the right title-bar text black and clickable; an empty array changes
        // nothing.
        if (images.length > 0) {
            getTv_base_rightText().setTextColor(Color.parseColor("#000000"));
            getTv_base_rightText().setClickable(true);

            // Both containers are emptied first because iv_add_icon and ll_select_images still
            // have parents from the previous call, and Android rejects adding a view that already
            // has a parent.
            ll_select_images.removeAllViews();
            rl_add_bottom.removeAllViews();
            if (images.length <= 4) {
                for (int i = 0; i < images.length; i++) {
                    Log.i(TAG, "images:" + images[i]);
                    ImageView iv = new ImageView(this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childViewW, childViewW);
                    // The first thumbnail in a row gets no margin; each later one gets an x12
                    // right margin.
                    if (i > 0) {
                        lp.setMargins(0, 0, allDemisionW, 0);
                    }
                    // x.image() is the xUtils image loader, which loads the path into the view.
                    x.image().bind(iv, images[i]);
                    ll_select_images.addView(iv, lp);
                }
                ll_select_images.addView(iv_add_icon);
                rl_add_bottom.addView(ll_select_images);
            } else {
                addLinearLayout.removeAllViews();

                for (int i = 0; i < 5; i++) {
                    ImageView iv = new ImageView(this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childViewW, childViewW);
                    if (i > 0) {
                        lp.setMargins(0, 0, allDemisionW, 0);
                    }
                    x.image().bind(iv, images[i]);
                    ll_select_images.addView(iv, lp);
                }

                rl_add_bottom.addView(ll_select_images);
                addLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLp.setMargins(0, allDemisionW, 0, 0);

                // Example: with 7 images, indices 0-4 fill the first row and remainCount is 2, so
                // images[5] and images[6] fill the second row before the add icon.
                int remainCount = images.length - 5;
                for (int j = 0; j < remainCount; j++) {
                    ImageView iv = new ImageView(this);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childViewW, childViewW);
                    if (j > 0) {
                        lp.setMargins(0, 0, allDemisionW, 0);
                    }
                    x.image().bind(iv, images[j + 5]);
                    addLinearLayout.addView(iv, lp);
                }
                addLinearLayout.addView(iv_add_icon);
                rl_add_bottom.addView(addLinearLayout, linearLp);

            }
        }
    }
}
