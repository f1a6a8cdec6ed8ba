/*
 * Robolectric tests drive the settings screen against the stub backend that AppTestBase provides
 * as backend.store. Each test builds a SettingActivity, clicks its rows and checks what happens:
 * the intent each row starts, the toasts it shows, the cache size label, the local login state,
 * and what the server store holds afterwards. The click helper reads each started intent through
 * getNextStartedActivity, which removes it from the queue, so every click sees only its own
 * intent. Account cancellation is then checked once more through LoginPresenterImpl, to show that
 * a cancelled account cannot log in.
 */
package com.dordavia.slbnew.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.Apk;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.presenter.user.impl.LoginPresenterImpl;
import com.dordavia.slbnew.ui.view.user.ILoginView;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;
import com.dordavia.slbnew.ui.activity.user.ReportActivity;
import com.dordavia.slbnew.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dordavia.slbnew.ui.activity.task.PublishedTaskActivityTest.confirm;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestBase {

    /**
     * Clicks the view and returns the intent the click started, or null if it started none; the
     * waitUntil with an always-true condition comes before the read so it has run once first.
     */
    private static Intent click(SettingActivity a, int id) {
        a.findViewById(id).performClick();
        waitUntil(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Fails unless the intent opens H5Activity, then returns the page URL stored under
     * H5BaseActivity.H5URL, so callers only need to compare the URL's ending.
     */
    private static String h5(Intent intent) {
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(H5BaseActivity.H5URL);
    }

    @Test
    public void rowsDoWhatTheySay() throws Exception {
        loginAs(PHONE, PASSWORD);
        // A sparse file of 1536 * 1024 = 1,572,864 bytes in the cache dir; 1536 KiB / 1024 is 1.5,
        // which the screen shows as "1.5M".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(1536 * 1024);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) a.findViewById(R.id.tv_setting_version)).getText().toString());
        assertEquals("1.5M", ((TextView) a.findViewById(R.id.tv_setting_cache)).getText().toString());

        // The suggest row opens ReportActivity with report type 1; the default of 0 makes a
        // missing extra fail the check.
        Intent suggest = click(a, R.id.ll_me_suggest);
        assertEquals(ReportActivity.class.getName(), suggest.getComponent().getClassName());
        assertEquals(1, suggest.getIntExtra(ReportActivity.EXTRA_REPORT_TYPE, 0));
        assertTrue(h5(click(a, R.id.ll_me_aboutus)).endsWith("h5/page/about.html"));
        assertTrue(h5(click(a, R.id.ll_me_agreement)).endsWith("h5/page/document/userAgreement_xsz.html"));
        assertTrue(h5(click(a, R.id.ll_me_privacy)).endsWith("h5/page/document/privacyPolicy_xsz.html"));
        assertTrue(h5(click(a, R.id.ll_me_help)).endsWith("h5/page/document/help.html"));
        // The share row's intent wraps the real share intent under EXTRA_INTENT, so the text is
        // read from the inner intent.
        Intent share = click(a, R.id.ll_me_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("赏帮 app\n做任务、领赏金、分享资源，就上赏帮\nhttp"));

        // Clearing must do three things at once: show the done toast, reset the label to "0M" and
        // delete the file written above.
        click(a, R.id.ll_me_clear);
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0M", ((TextView) a.findViewById(R.id.tv_setting_cache)).getText().toString());
        assertFalse(cached.exists());

        click(a, R.id.ll_me_play_test);
        assertEquals("广告暂不可用", ShadowToast.getTextOfLatestToast());

        // Exit opens LoginActivity, clears the local login and finishes the settings screen.
        assertEquals(LoginActivity.class.getName(), click(a, R.id.ll_me_exit).getComponent().getClassName());
        assertFalse(UserUtil.isLoginEd());
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateCheckShowsNewVersionOrSaysLatest() {
        // The returned Apk is the stored version row, so changing its versionCode later changes
        // what the next update check sees.
        Apk apk = putVersionRow("2", "0");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.ll_me_update);
        // getLatestAlertDialog is null until a dialog shows, so the condition checks for null
        // before it reads the message.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "修复已知问题".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("稍后", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // With versionCode "1" the same click must show the already-latest toast instead of a
        // dialog.
        apk.versionCode = "1";
        click(a, R.id.ll_me_update);
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancelAccountLogsOutOrShowsTheServerMessage() {
        loginAs(PHONE, PASSWORD);
        // The valid token is kept so it can be put back on the server user after the failure case.
        String token = UserUtil.getToken();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // a server failure (the session ended elsewhere) shows its message and keeps the user
        backend.store.users.get(0).token = "other";
        click(a, R.id.ll_me_cancel);
        confirm("注销后无法恢复，确定要注销账号吗？");
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed cancel the local login is unchanged.
        assertTrue(UserUtil.isLoginEd());

        backend.store.users.get(0).token = token;
        click(a, R.id.ll_me_cancel);
        confirm("注销后无法恢复，确定要注销账号吗？");
        waitUntil(() -> !UserUtil.isLoginEd());
        // On success the server user's state becomes 3 and the local login is cleared.
        assertEquals(Integer.valueOf(3), backend.store.users.get(0).state);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        confirm("注销成功");
        // Confirming the success dialog opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the cancelled account can't log in again: its message is shown
        String[] error = new String[1];
        // A view stub that only records loginError; the one-element array lets the anonymous class
        // write a result that the waiting lambda can read.
        new LoginPresenterImpl(new ILoginView() {
            public void showProgress() { }
            public void hideProgress() { }
            public void loginSuccess(User u, boolean isNeedSupplyUserInfo) { }
            public void loginError(String e) { error[0] = e; }
            public String getInputPhone() { return PHONE; }
            public String getInputCode() { return null; }
            public String getInputPassword() { return PASSWORD; }
        }).performLoginClick();
        waitUntil(() -> error[0] != null);
        assertEquals("该账号已注销", error[0]);
        // The refused login stores no user locally.
        assertNull(UserUtil.getUser());
    }
}
