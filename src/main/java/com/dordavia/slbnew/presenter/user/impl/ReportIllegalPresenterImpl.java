/*
 * Collects report text, optional contact details and selected images from the view and posts them
 * in one multipart request. The report type supplies both the type value and the description. Each
 * image is compressed, saved and wrapped as a part named "file". The view gets progress, a toast
 * on failure and a callback on success.
 */
package com.dordavia.slbnew.presenter.user.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.ReportParam;
import com.dordavia.slbnew.presenter.user.IReportPresenter;
import com.dordavia.slbnew.ui.view.user.IIReportIllegalView;
import com.dordavia.slbnew.util.BitMapUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportIllegalPresenterImpl implements IReportPresenter {

    private IIReportIllegalView iiReportIllegalView;


    public ReportIllegalPresenterImpl(IIReportIllegalView iIReportIllegalView) {
        this.iiReportIllegalView = iIReportIllegalView;
    }


    /**
     * 上传举报内容
     */
    @Override
    public void uploadReport(ReportParam.ReportType type, String otherUserId, String thirdId) {

        String content = iiReportIllegalView.getInputContent();
        String[] imgs = iiReportIllegalView.getSelectImages();
        // A report needs text or at least one image. Empty text with one image passes; empty text
        // with a null or empty array stops here with a toast.
        if (TextUtils.isEmpty(content) && (null == imgs || imgs.length <= 0)) {
            iiReportIllegalView.showToast("请输入内容");
            return;
        }

        ReportParam param = new ReportParam();
        param.content = content;
        param.decs = type.desc;
        param.type = type.value;
        param.otherUserId = otherUserId;
        param.thirdId = thirdId;

        String phone = iiReportIllegalView.getInputPhone();
        String email = iiReportIllegalView.getInputEmail();

        // Empty phone or email inputs are left unset rather than sent as empty strings.
        if (!TextUtils.isEmpty(phone)) {
            param.phone = phone;
        }

        if (!TextUtils.isEmpty(email)) {
            param.email = email;
        }

        List<MultipartBody.Part> uploadList = new ArrayList<>();

        if (null != imgs) {
            for (String filePath : imgs) {

                // Images that fail to decode are dropped, so the report may go out with fewer
                // parts than were selected, or with none.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);

                if (bitmap != null) {
                    Bitmap newBitmap = BitMapUtil.compressImage(bitmap, BitMapUtil.dynamicImageSize);
                    File file = BitMapUtil.saveBitmapFile(newBitmap);
                    RequestBody requestBody =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    // The part's file name is the URL-encoded last segment of the path.
                    String[] arr = filePath.split("/");
                    MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("file",
                            URLEncoder.encode(arr[arr.length - 1]), requestBody);
                    uploadList.add(bodyPart);
                }
            }

        }

        HttpClient httpClient = new HttpClient();
        httpClient.sendPost(param, new ResponseHandler() {
            @Override
            public void onStart() {
                iiReportIllegalView.showProgress();
            }

            @Override
            public void onComplete() {
                iiReportIllegalView.hideProgress();
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure only shows the message; the view gets no separate failure callback.
                iiReportIllegalView.showToast(errorMsg);
            }

            @Override
            public void processResponseOkData() {
                iiReportIllegalView.reportSuccess();
            }
        }, uploadList);

    }

}
