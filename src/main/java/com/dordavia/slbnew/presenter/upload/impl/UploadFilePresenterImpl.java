/*
 * Turns a list of local image paths into multipart file parts and posts them in one request,
 * reporting progress and the outcome to the view. Each path is decoded, compressed by BitMapUtil
 * to its dynamic image size, saved to a file and wrapped as a part named "file". Paths that do not
 * decode are dropped. The view given to the constructor receives the progress, toast and success
 * or failure callbacks from the response handler.
 */
package com.dordavia.slbnew.presenter.upload.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.reflect.TypeToken;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.EmptyParam;
import com.dordavia.slbnew.presenter.upload.IUploadFilePresenter;
import com.dordavia.slbnew.ui.view.other.IUploadFileView;
import com.dordavia.slbnew.util.BitMapUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFilePresenterImpl implements IUploadFilePresenter {

    /**
     * Receives every progress, toast and result callback; it is set once in the constructor and
     * used without a null check, so it must not be null.
     */
    private IUploadFileView iUploadFileView;


    public UploadFilePresenterImpl(IUploadFileView iUploadFileView) {
        this.iUploadFileView = iUploadFileView;
    }

    @Override
    public void uploadFile(List<String> pathList) {

        // The parameters carry only the request code; the images travel as the multipart parts
        // passed to sendPost.
        EmptyParam param = new EmptyParam("CODE0002");

        List<MultipartBody.Part> uploadList = new ArrayList<>();
        // A null list skips the loop, so the request is still sent, with no parts.
        if (pathList != null) {

            for (String filePath : pathList) {
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);

                // decodeFile returns null for a missing or non-image file; such paths are skipped
                // and the rest still upload.
                if (bitmap != null) {
                    Bitmap newBitmap = BitMapUtil.compressImage(bitmap, BitMapUtil.dynamicImageSize);
                    File file = BitMapUtil.saveBitmapFile(newBitmap);
                    RequestBody requestBody =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    // The part's file name is the last path segment, URL-encoded; for example
                    // "/a/b/pic 1.jpg" gives "pic+1.jpg".
                    String[] arr = filePath.split("/");
                    MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("file",
                            URLEncoder.encode(arr[arr.length - 1]), requestBody);
                    uploadList.add(bodyPart);
                }
            }
        }

        HttpClient httpClient = new HttpClient();
        httpClient.sendPost(param, new ResponseHandler<Map<String, List<String>>>() {

            @Override
            public void onStart() {
                iUploadFileView.showProgress();
            }

            @Override
            public void onComplete() {
                iUploadFileView.hideProgress();
            }

            @Override
            public void onFailure(String errorMsg) {
                iUploadFileView.showToast("上传失败：" + errorMsg);
                iUploadFileView.onUploadFail(errorMsg);
            }

            @Override
            public void processResponseOkData() {
                iUploadFileView.showToast("上传成功");
                // The body is parsed as a map of string keys to string lists and passed to the
                // view without a null check.
                Map<String, List<String>> result = getEntity(new TypeToken<Map<String, List<String>>>() {

                });
                iUploadFileView.onUploadSuccess(result);
            }
        }, uploadList);
    }
}
