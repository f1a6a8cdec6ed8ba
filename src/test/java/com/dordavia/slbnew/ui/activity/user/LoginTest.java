/*
 * Tests the login screens: SMS login with the code button's countdown, refusals made on the screen
 * and by the server, password login, QQ, WeChat and Weibo logins that create a user only once, and
 * a new user who is sent on to fill in their info. SMS codes are read from the log lines written
 * under the "SMSSDK" tag, through smsCode and smsLogin. The next screen is read with startedBy,
 * which waits because the screen is started only after the backend replies. Each test starts
 * logged out, through UserScreensTestBase.freshStart.
 */
package com.dordavia.slbnew.ui.activity.user;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends UserScreensTestBase {
    /**
     * The toast shown for every login route while the agreement box is unticked.
     */
    private static final String AGREE_FIRST = "请先同意用户协议和隐私政策";

    @Test
    public void smsLoginCountsDownLogsInAndRemembersThePhone() {
        LoginActivity first = open(LoginActivity.class);
        type(first, R.id.et_login_phone, PHONE);
        Button getCode = first.findViewById(R.id.bt_login_getcode);
        getCode.performClick();
        // Once the code is sent the button shows the seconds left, starting at 60, and it takes no
        // clicks while counting down.
        waitUntil(() -> "60".contentEquals(getCode.getText()));
        assertFalse(getCode.isClickable());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // Moving the main looper's clock on by one second ticks the countdown to 59; 59 more
        // seconds end it and bring back the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // With sentBefore 0, this waits for the first code logged for this phone.
        type(first, R.id.et_login_code, smsCode(PHONE, 0));
        ((CheckBox) first.findViewById(R.id.cb_login_agree)).setChecked(true);
        first.findViewById(R.id.bt_login_nextstep).performClick();
        assertEquals(MainActivity.class.getName(), target(startedBy(first)));
        assertTrue(first.isFinishing());
        // Pauses, stops and destroys the first screen, as leaving it would, and drops it from the
        // list that is destroyed after the test.
        destroy(first);

        // Next time (after a logout) the phone is filled in, and only this screen logs in.
        UserUtil.loginOut();
        LoginActivity second = open(LoginActivity.class);
        assertEquals(PHONE, ((EditText) second.findViewById(R.id.et_login_phone)).getText().toString());
        smsLogin(second, PHONE);
        assertEquals(MainActivity.class.getName(), target(startedBy(second)));
        // The destroyed first screen starts nothing when the second screen logs in.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(stored(PHONE).token, UserUtil.getToken());
    }

    @Test
    public void smsLoginRefusals() {
        LoginActivity login = open(LoginActivity.class);
        // With no phone typed, the code button refuses at once, before any request.
        login.findViewById(R.id.bt_login_getcode).performClick();
        assertEquals("输入手机号", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        login.findViewById(R.id.bt_login_nextstep).performClick();
        assertEquals("输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, PHONE);
        login.findViewById(R.id.bt_login_nextstep).performClick();
        assertEquals("输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_code, "000000");
        // Each of the four routes checks the agreement first; the reset before each click means
        // the assertion reads only that click's toast.
        for (int id : new int[]{R.id.bt_login_nextstep, R.id.rl_login_qq, R.id.rl_login_weixin, R.id.rl_login_weibo}) {
            ShadowToast.reset();
            login.findViewById(id).performClick();
            assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        }

        // A wrong code: the SMS SDK's message, and the progress goes away.
        ((CheckBox) login.findViewById(R.id.cb_login_agree)).setChecked(true);
        login.findViewById(R.id.bt_login_nextstep).performClick();
        // "000000" is not the code that was sent, so the SMS SDK reports the error.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The server refuses the login: its message, the progress goes away, the screen stays.
        smsLogin(login, "13800000005");
        waitUntil(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        // After the refusal the user stays logged out.
        assertFalse(UserUtil.isLoginEd());
    }

    @Test
    public void passwordLogin() {
        LoginActivity sms = open(LoginActivity.class);
        click(sms, "密码登录");
        Intent intent = shadowOf(sms).getNextStartedActivity();
        assertEquals(LoginPasswordActivity.class.getName(), target(intent));
        // The password screen is started with the intent that the SMS screen sent.
        LoginPasswordActivity login = open(LoginPasswordActivity.class, intent);
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, "654321");
        click(login, "登录");
        // The agreement is checked before any request, so the toast is there without waiting.
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_login_agree)).setChecked(true);
        click(login, "登录");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());

        type(login, R.id.et_login_password, PASSWORD);
        click(login, "登录");
        assertEquals(MainActivity.class.getName(), target(startedBy(login)));
        assertTrue(login.isFinishing());
        assertEquals("小明", UserUtil.getUser().getNickname());
        assertEquals(stored(PHONE).token, UserUtil.getToken());
    }

    @Test
    public void qqWeChatAndWeiboLoginsCreateTheirUserOnce() {
        // QQ appears twice: the second QQ login finds the user made by the first, so three users
        // are added, not four.
        int[] buttons = {R.id.rl_login_qq, R.id.rl_login_weixin, R.id.rl_login_weibo, R.id.rl_login_qq};
        int users = backend.store.users.size();
        for (int button : buttons) {
            LoginActivity login = open(LoginActivity.class);
            ((CheckBox) login.findViewById(R.id.cb_login_agree)).setChecked(true);
            login.findViewById(button).performClick();
            assertEquals(MainActivity.class.getName(), target(startedBy(login)));
            assertTrue(login.isFinishing());
        }
        assertEquals(users + 3, backend.store.users.size());
        // New users are appended to the store in the order of their first login.
        Store.User qq = backend.store.users.get(users), wx = backend.store.users.get(users + 1),
                wb = backend.store.users.get(users + 2);
        // The store keeps each account's id, nickname, sex and city; the Weibo user gets sex 2 and
        // the other two get 1.
        assertEquals("qq_local_10001|QQ用户|1|广东 深圳", qq.qqId + "|" + qq.nickname + "|" + qq.sex + "|" + qq.city);
        assertEquals("wx_local_10001|微信用户|1|广东 深圳", wx.weixinId + "|" + wx.weixinNickname + "|" + wx.sex + "|" + wx.city);
        assertEquals("wb_local_10001|微博用户|2|广东 深圳", wb.weibiId + "|" + wb.nickname + "|" + wb.sex + "|" + wb.city);
        // The last login was the repeated QQ one, so its token and id are the current ones.
        assertEquals(qq.token, UserUtil.getToken());
        assertEquals(qq.id.intValue(), UserUtil.getUserId());
    }

    @Test
    public void newUserSuppliesInfoAfterLoginAndLinksOpenTheirPages() {
        LoginActivity login = open(LoginActivity.class);
        click(login, "《用户协议》");
        assertEquals(UrlUtil.getUserAgreementUrl(), shadowOf(login).getNextStartedActivity().getStringExtra(H5BaseActivity.H5URL));
        click(login, "《隐私政策》");
        Intent h5 = shadowOf(login).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), target(h5));
        assertEquals(UrlUtil.getUserPrivacyPolicyUrl(), h5.getStringExtra(H5BaseActivity.H5URL));

        String phone = "13900000008";
        // This phone is not in the store, so the SMS login creates a new user.
        smsLogin(login, phone);
        Intent intent = startedBy(login);
        assertEquals(EditUserInfoActivity.class.getName(), target(intent));
        // The flag tells the info screen that it was opened right after a first login.
        assertTrue(intent.getBooleanExtra(LoginActivity.isNeedSupplyUserInfoKey, false));
        assertTrue(login.isFinishing());
        assertEquals(phone, UserUtil.getUser().getPhone());
        assertEquals(stored(phone).token, UserUtil.getToken());

        EditUserInfoActivity info = open(EditUserInfoActivity.class, intent);
        click(info, "完成");
        // With the flag set, "完成" goes on to MainActivity, while in AccountTest it only finishes
        // the screen.
        assertEquals(MainActivity.class.getName(), target(shadowOf(info).getNextStartedActivity()));
        assertTrue(info.isFinishing());
    }
}
