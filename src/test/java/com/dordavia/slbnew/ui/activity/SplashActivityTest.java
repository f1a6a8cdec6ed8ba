/*
 * Tests of SplashActivity's start-up paths. On a first start the privacy dialog's positive button
 * must grant the MobSDK privacy policy. On a later start, with consent already stored and a user
 * logged in, the splash screen refreshes the user from the server and then starts the next screen.
 * It shows the environment security dialog only when the stored server type is "production".
 */
package com.dordavia.slbnew.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.util.SPUtil;
import com.dordavia.slbnew.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstStartShowsVersionAndGrantsMobPolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The version label comes from the app version, "1.0.0".
        assertEquals("1.0.0", ((TextView) splash.findViewById(R.id.tv_splish_mark)).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The grant is checked through the first MobSDK log line.
        assertEquals("privacy policy granted: true", ShadowLog.getLogsForTag("MobSDK").get(0).msg);
    }

    @Test
    public void laterStartRefreshesUserAndChecksEnvironmentOnProductionOnly() {
        // Stores the earlier consent, so no privacy dialog blocks this start.
        SPUtil.putBooleanValueToSP("SPKEY_isAllowUseAgreePrivacy", true);
        loginAs(PHONE, PASSWORD);
        // A new nickname on the server shows whether the splash screen refreshed the local user.
        backend.store.users.get(0).nickname = "新昵称";
        // An emulator-like fingerprint, which the environment check is expected to flag on
        // production only.
        ShadowBuild.setFingerprint("generic/sdk_phone/emulator:15");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> "新昵称".equals(UserUtil.getUser().getNickname()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // server type "sit" from the manifest
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // Switching the stored server type to production makes a fresh splash start show a dialog
        // that mentions "安全风险" (security risk).
        SPUtil.putStringValueToSP("serverType", "production");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(check).getMessage().toString().contains("安全风险"));
    }
}
