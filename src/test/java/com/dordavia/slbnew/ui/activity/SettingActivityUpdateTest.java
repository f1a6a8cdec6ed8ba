/*
 * The update flow is driven through the settings screen against the stub backend, as the class
 * comment sets out. clickUpdate opens the settings screen, clicks the update row, accepts the
 * new-version dialog and idles the main looper so that the download starts. texts renders the
 * download notification's content view so its text can be compared. The test holds the lock on
 * backend.store to hold the server back, reads the notification at 0%, then lets the download
 * finish.
 */
package com.dordavia.slbnew.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's update from the update check's dialog: download with progress in the notification, then the APK check.
 */
public class SettingActivityUpdateTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Asserts the new-version title before clicking the positive button, so a missing update offer
     * fails here instead of at a later wait.
     */
    private SettingActivity clickUpdate() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_me_update).performClick();
        waitUntil(() -> true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String texts(Notification notification, Context context) {
        // Inflates the notification's RemoteViews into a throwaway FrameLayout parent so the
        // AppTestBase texts overload can read the rendered views.
        return texts(notification.contentView.apply(context, new FrameLayout(context)));
    }

    @Test
    public void downloadedUpdateShowsProgressAndAnApkNotSignedLikeTheAppIsRefused() {
        // 64 KiB of zero bytes served as the APK; they are not an APK signed like the app, so the
        // check after the download refuses them.
        backend.store.files.put("slbnew-2.apk", new byte[64 * 1024]);
        // Points the version row's apkUrl at the stub server's files path, where the bytes above
        // are stored.
        putVersionRow("2", "0").apkUrl = backend.getBaseUrl() + "files/slbnew-2.apk";
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        SettingActivity activity;
        Notification notification;
        synchronized (backend.store) { // the server waits: the download has not begun
            activity = clickUpdate();
            // Notification id 0 is read inside the locked block, so it still shows 0%; the same
            // Notification object is read again after the download and shows 100%.
            notification = notifications.getNotification(0);
            assertEquals("赏帮开始下载 | 0% | ", texts(notification, activity));
        }

        waitUntil(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赏帮开始下载 | 100% | ", texts(notification, activity));
        // Once the download ends the notification is removed, and the refused APK starts no
        // install screen.
        assertEquals(0, notifications.size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the file is gone from the server: the user is told the download failed
        backend.store.files.clear();
        clickUpdate();
        // The missing file gives a toast that starts with "下载失败：9015"; again no activity is
        // started.
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("下载失败：9015"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
