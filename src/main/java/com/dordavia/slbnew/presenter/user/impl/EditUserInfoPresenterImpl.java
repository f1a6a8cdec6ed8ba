/*
 * Updates the user's avatar or nickname on the server and mirrors the change in the locally saved
 * user. Both entry points ignore fast repeat taps and build an UpdateUserInfoParam that
 * updateToServer posts. An avatar goes as one multipart file part; a nickname goes as a field with
 * no parts. The success handler tells the two cases apart by whether the part list is empty.
 */
package com.dordavia.slbnew.presenter.user.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.UpdateUserInfoParam;
import com.dordavia.slbnew.presenter.user.IEditUserInfoPresenter;
import com.dordavia.slbnew.ui.view.user.IEditUserInfoView;
import com.dordavia.slbnew.util.BitMapUtil;
import com.dordavia.slbnew.util.ClickUtils;
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.UserUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserInfoPresenterImpl implements IEditUserInfoPresenter {

    private IEditUserInfoView iEditUserInfoView;

    public EditUserInfoPresenterImpl(IEditUserInfoView iEditUserInfoView) {
        this.iEditUserInfoView = iEditUserInfoView;
    }

    /**
     * This sender is shared by both edits. fileList is null for a nickname change and holds one
     * part for an avatar change; whether it is empty decides what the success handler stores
     * locally.
     */
    private void updateToServer(final UpdateUserInfoParam param, final List<MultipartBody.Part> fileList) {
        HttpClient.getInstance().sendPost(param, new ResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                iEditUserInfoView.showProgress();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                iEditUserInfoView.hideProgress();
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                iEditUserInfoView.showToast(errorMsg);
            }

            @Override
            public void processResponseOkData() {
                User user = UserUtil.getUser();

                // With a file attached, the raw response data is taken as the new icon URL. Double
                // quotes are removed, so a quoted "abc.jpg" becomes abc.jpg. The same value is
                // stored as both the full and the small icon.
                if (!ListUtil.isEmpty(fileList)) {
                    data = data.replace("\"", "");
                    user.setIconUrl(data);
                    user.setIconUrlSmall(data);
                } else {
                    // An empty nickname leaves the stored one unchanged, but the toast and success
                    // callback still fire.
                    if (!TextUtils.isEmpty(param.nickname)) {
                        user.setNickname(param.nickname);
                    }
                }
                UserUtil.saveUserToLocal(user);
                iEditUserInfoView.showToast("修改成功");
                iEditUserInfoView.editInfoSuccess();
            }
        }, fileList);
    }

    /**
     * 修改头像
     */
    @Override
    public void editIconImg(String iconpath) {

        // Taps within ClickUtils' fast-click window are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // If the loaded bitmap is null or already recycled, nothing is sent and the view gets no
        // callback.
        Bitmap bitmap = BitMapUtil.getLocalImageAdjustBitmap(iconpath,
                MyApplication.getInstance().getApplicationContext());

        if (null != bitmap && !bitmap.isRecycled()) {
            // The image is compressed to the user-icon size and saved to a file that backs the
            // single part.
            Bitmap newBitmap = BitMapUtil.compressImage(bitmap, BitMapUtil.usericonSize);
            File file = BitMapUtil.saveBitmapFile(newBitmap);

            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            String[] arr = iconpath.split("/");
            MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("file",
                    URLEncoder.encode(arr[arr.length - 1]), requestBody);
            List<MultipartBody.Part> list = new ArrayList<>();
            list.add(bodyPart);

            // No nickname is set, so the request holds only the file part.
            UpdateUserInfoParam param = new UpdateUserInfoParam();

            updateToServer(param, list);

        }
    }

    /**
     * 修改昵称
     */
    @Override
    public void editNickName(String nickname) {

        if (ClickUtils.isFastClick()) {
            return;
        }
        UpdateUserInfoParam param = new UpdateUserInfoParam();
        param.nickname = nickname;
        // Passing null as the part list makes the success path take the nickname branch.
        updateToServer(param, null);
    }
}
