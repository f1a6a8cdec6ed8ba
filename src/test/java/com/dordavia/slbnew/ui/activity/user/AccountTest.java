/*
 * Tests the account screens: showing the user's info and following its rows, uploading an avatar,
 * changing the nickname, binding a phone after a WeChat login, and real-name verification. Each
 * test prepares the stored user through stored, logs in, and opens the screen with open so that it
 * is destroyed after the test. It taps views by their visible text through click, then checks both
 * the backend store and the app's cached user through UserUtil. afterASecond clears the double-tap
 * guard, and ShadowToast.reset clears an older toast, so a second tap in the same test counts and
 * a later wait sees only the new toast.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends UserScreensTestBase {

    @Test
    public void editUserInfoShowsTheUserAndOpensItsRows() {
        Store.User me = stored(PHONE);
        me.weixinNickname = "明明";
        me.alipayNickname = "小明支付宝";
        loginAs(PHONE, PASSWORD);
        EditUserInfoActivity info = open(EditUserInfoActivity.class);
        String shown = texts(info.getWindow().getDecorView());
        // Each value is matched as a whole cell between separators, so "小明" does not match inside
        // "小明支付宝".
        for (String s : new String[]{"小明", PHONE, "已绑定（明明）", "已绑定（小明支付宝）", "已实名（王小明）"}) {
            assertTrue(shown, shown.contains(" | " + s + " | "));
        }

        // Each row's label and the H5 URL it should open: WeChat binds with type 1 and Alipay with
        // type 2.
        String[][] pages = {{"修改密码", UrlUtil.getChangePasswordUrl()}, {"微信", UrlUtil.getBindUrl(1)},
                {"支付宝", UrlUtil.getBindUrl(2)}};
        for (String[] page : pages) {
            click(info, page[0]);
            // Each call consumes the intent, so each pass of the loop sees only the intent from
            // its own click.
            Intent h5 = shadowOf(info).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), target(h5));
            assertEquals(page[1], h5.getStringExtra(H5BaseActivity.H5URL));
        }
        click(info, "手机号");
        assertEquals(EditUserPhoneActivity.class.getName(), target(shadowOf(info).getNextStartedActivity()));
        click(info, "实名认证");
        assertEquals(IdCardOCRVerifyActivity.class.getName(), target(shadowOf(info).getNextStartedActivity()));
        click(info, "完成");
        // Without the supply-info flag in the starting intent, "完成" only finishes the screen and
        // starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
        assertTrue(info.isFinishing());
    }

    @Test
    public void editUserInfoUploadsAvatarAndSavesNickname() throws Exception {
        Store.User me = stored(PHONE);
        loginAs(PHONE, PASSWORD);
        EditUserInfoActivity info = open(EditUserInfoActivity.class);
        // The permissions are granted before the tap, so the picker opens at once with no
        // permission dialog in between.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, "头像");
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), target(pick.intent));
        File image = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(image)) { // a photo five screens wide
            // 1600px is five times the 320px screen width, so the upload has to be scaled down.
            Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.RED);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picker's result as if one image had been chosen; the screen reads the list
        // of selected paths.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(image.getPath()))));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is stored under files/ with a name that starts with u, and the user's iconUrl
        // points to it.
        assertTrue(me.iconUrl, me.iconUrl.startsWith(backend.getBaseUrl() + "files/u"));
        assertEquals(me.iconUrl, UserUtil.getUser().getIconUrl());
        BitmapFactory.Options sent = new BitmapFactory.Options();
        sent.inJustDecodeBounds = true;
        // The store keys uploaded files by the last path segment of their URL.
        byte[] icon = backend.store.files.get(me.iconUrl.substring(me.iconUrl.lastIndexOf('/') + 1));
        // With inJustDecodeBounds set, only the width and height are read and no bitmap is built.
        BitmapFactory.decodeByteArray(icon, 0, icon.length, sent);
        // The 1600px width must come down to at most 400px.
        assertTrue(sent.outWidth + "px", sent.outWidth <= 400); // taken down to about the screen (320px)
        // The progress dialog is closed once the upload has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Without this, ClickUtils would drop a second tap within a second of the first.
        afterASecond();
        ShadowToast.reset();
        click(info, "昵称");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is the EditText, filled in with the current nickname.
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals("小明", name.getText().toString());
        name.setText("大明");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("大明", me.nickname);
        assertEquals("大明", UserUtil.getUser().getNickname());
        // The screen shows the new nickname after the save.
        assertTrue(texts(info.getWindow().getDecorView()).contains(" | 大明 | "));
    }

    @Test
    public void editUserPhoneBindsThePhone() {
        weChatLogin();
        // The WeChat account has no phone, so there is one to bind.
        assertNull(UserUtil.getUser().getPhone());
        EditUserPhoneActivity edit = open(EditUserPhoneActivity.class);
        // This number already belongs to another account in the store, so the server refuses it.
        type(edit, R.id.et_edit_phone, "13800000002");
        click(edit, "提交");
        waitUntil(() -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());

        afterASecond();
        type(edit, R.id.et_edit_phone, "13900000007");
        type(edit, R.id.et_edit_password, "654321");
        click(edit, "提交");
        waitUntil(edit::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000007", UserUtil.getUser().getPhone());
        // The server keeps the phone and the password set with it.
        assertEquals(UserUtil.getUserId(), (int) loginAs("13900000007", "654321").getId());
    }

    @Test
    public void idCardVerifyMarksTheUserVerified() {
        // The user starts unverified, so the screen has something to submit.
        stored(PHONE).isIdcardReal = 0;
        loginAs(PHONE, PASSWORD);
        IdCardOCRVerifyActivity verify = open(IdCardOCRVerifyActivity.class);
        click(verify, "提交认证");
        // Empty fields are refused on the screen before any request; no wait is needed.
        assertEquals("请输入身份证和姓名", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_verify_name, "王小明");
        // A ten-digit number passes the local check, but the server rejects its format.
        type(verify, R.id.et_verify_id, "1101051949");
        click(verify, "提交认证");
        waitUntil(() -> "身份证号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(verify.isFinishing());

        // Eighteen characters, the last one X, which the server accepts.
        type(verify, R.id.et_verify_id, "11010519491231002X");
        click(verify, "提交认证");
        waitUntil(verify::isFinishing);
        // RESULT_OK tells the calling screen that verification succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserUtil.getUser().getIsIdcardReal());
        assertTrue(UserUtil.isIdCardAuthorized(verify));
    }
}
