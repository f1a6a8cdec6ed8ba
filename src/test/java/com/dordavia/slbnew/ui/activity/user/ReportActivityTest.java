/*
 * Tests the feedback screen opened with report type 1. An empty submit is refused, and adding
 * images first asks for storage permission, then opens the Matisse picker for up to nine images. A
 * full submit stores a report with the content, phone, email and one file URL for each chosen
 * image, and then shows a success dialog whose positive button closes the screen. image writes
 * small PNG files into the app's files directory, and the test passes their paths back as the
 * picker's result.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportActivityTest extends AppTestBase {

    /**
     * Writes a 40x30 PNG under the given name and returns its path, in the form the picker result
     * carries.
     */
    private static String image(Activity a, String name) throws Exception {
        File file = new File(a.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void feedbackWithImagesIsSent() throws Exception {
        loginAs(PHONE, PASSWORD);
        Intent intent = new Intent().putExtra(ReportActivity.EXTRA_REPORT_TYPE, 1);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        assertEquals("提交建议", a.getTv_base_centerText().getText().toString());

        // nothing typed, nothing chosen
        a.getTv_base_rightText().performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // add image: the storage permission is asked first, then the picker opens for up to nine
        a.findViewById(R.id.iv_add_icon).performClick();
        // This dialog appears because the permissions have not been granted yet, unlike in
        // AccountTest.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件想要申请以下权限", shadowOf(ask).getTitle().toString());
        // The permissions are granted before the dialog is accepted, so the check that follows it
        // passes and the picker opens.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker starts only after the permission step has finished, so the test waits for it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(9, picker.intent.getIntExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, 0));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image(a, "one.png"));
        chosen.add(image(a, "two.png"));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", chosen));
        LinearLayout selected = a.findViewById(R.id.ll_select_images);
        // The chosen images are inserted before the add button, which stays last.
        assertEquals(3, selected.getChildCount()); // two images and the add button
        assertEquals(R.id.iv_add_icon, selected.getChildAt(2).getId());

        ((EditText) a.findViewById(R.id.et_add_input)).setText("希望增加夜间模式");
        ((EditText) a.findViewById(R.id.et_report_phone)).setText("13900000000");
        ((EditText) a.findViewById(R.id.et_report_email)).setText("me@example.com");
        a.getTv_base_rightText().performClick();
        // Both conditions are needed: ask stays the latest dialog until the success dialog
        // appears, and that follows the stored report.
        waitUntil(() -> !backend.store.reports.isEmpty() && ShadowAlertDialog.getLatestAlertDialog() != ask);
        Store.Report report = backend.store.reports.get(0);
        assertEquals(Integer.valueOf(1), report.type);
        assertEquals("希望增加夜间模式", report.content);
        assertEquals("13900000000", report.phone);
        assertEquals("me@example.com", report.email);
        // Each of the two chosen images gives one uploaded file URL.
        assertEquals(2, report.fileUrls.size());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提交建议成功", shadowOf(done).getTitle().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the success dialog finishes the screen.
        assertTrue(a.isFinishing());
    }
}
