/*
 * Walks the two gates of UserUtil, phone and ID card, through a series of login states on one
 * plain activity. Logged out, both gates send the user to login. A frozen account gets a toast and
 * no screen. A WeChat login is sent to bind a phone, and a user without a verified ID card is sent
 * to OCR verification. Logging out empties the token.
 */
package com.dordavia.slbnew.util;

import android.app.Activity;

import com.dordavia.slbnew.ui.activity.user.EditUserPhoneActivity;
import com.dordavia.slbnew.ui.activity.user.IdCardOCRVerifyActivity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;
import com.dordavia.slbnew.ui.activity.user.UserScreensTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserUtilTest extends UserScreensTestBase {

    @Test
    public void gatesAndLogout() {
        // A plain activity is enough: the gates only need a screen to start the next screen from.
        Activity screen = Robolectric.setupActivity(Activity.class);
        assertFalse(UserUtil.isPhoneAuthorized(screen));
        assertEquals(LoginActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
        assertFalse(UserUtil.isIdCardAuthorized(screen));
        assertEquals(LoginActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));

        // For a frozen account the phone gate fails with a toast and starts no screen.
        loginAs(FROZEN_PHONE, PASSWORD);
        assertFalse(UserUtil.isPhoneAuthorized(screen));
        assertEquals("账号已被冻结，请联系客服", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The WeChat login passes login but fails the phone gate, which opens
        // EditUserPhoneActivity.
        weChatLogin();
        assertFalse(UserUtil.isPhoneAuthorized(screen));
        assertEquals(EditUserPhoneActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));

        // Sets the stored user's isIdcardReal to 0 before logging in, so the user passes the phone
        // gate but not the ID-card gate.
        stored(PHONE).isIdcardReal = 0;
        loginAs(PHONE, PASSWORD);
        assertTrue(UserUtil.isPhoneAuthorized(screen));
        assertFalse(UserUtil.isIdCardAuthorized(screen));
        assertEquals(IdCardOCRVerifyActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));

        UserUtil.loginOut();
        // After loginOut, getToken returns an empty string.
        assertEquals("", UserUtil.getToken());
        UserUtil.user = null; // as after a restart: the saved user is gone too
        assertFalse(UserUtil.isLoginEd());
    }
}
