package com.dordavia.slbnew.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.util.ClickUtils;
import com.dordavia.slbnew.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Store;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the account screens as the app does and destroys them after the test, as Android does once they are left. */
public abstract class UserScreensTestBase extends AppTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Each test starts logged out (the app keeps the user in a static cache that outlives the test's preferences)
     * and with no recent tap (ClickUtils' guard).
     */
    @Before
    public void freshStart() {
        UserUtil.user = null;
        afterASecond();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            c.destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    protected void destroy(Activity activity) {
        for (ActivityController<?> c : started) {
            if (c.get() == activity) {
                started.remove(c);
                c.pause().stop().destroy();
                return;
            }
        }
    }

    /** Clicks the view showing this text, or the nearest of its parents that takes clicks. */
    protected static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The intent the activity started, waiting for the reply that starts it. */
    protected static Intent startedBy(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code the SMS stand-in last logged for this phone, once it has. */
    protected static String smsCode(String phone, int sentBefore) {
        waitUntil(() -> codes(phone).size() > sentBefore);
        List<String> codes = codes(phone);
        return codes.get(codes.size() - 1);
    }

    protected static List<String> codes(String phone) {
        List<String> codes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.endsWith(" " + phone)) codes.add(item.msg.split(" ")[1]);
        }
        return codes;
    }

    /** On the SMS login screen: asks a code for the phone, types it, ticks the agreement and logs in. */
    protected static void smsLogin(LoginActivity login, String phone) {
        int sent = codes(phone).size();
        type(login, R.id.et_login_phone, phone);
        login.findViewById(R.id.bt_login_getcode).performClick();
        type(login, R.id.et_login_code, smsCode(phone, sent));
        ((CheckBox) login.findViewById(R.id.cb_login_agree)).setChecked(true);
        login.findViewById(R.id.bt_login_nextstep).performClick();
    }

    /** Logs in with the WeChat stand-in's account (no phone) from the login screen. */
    protected void weChatLogin() {
        LoginActivity login = open(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_login_agree)).setChecked(true);
        login.findViewById(R.id.rl_login_weixin).performClick();
        startedBy(login);
    }

    /** The user waits past ClickUtils' one-second guard against double taps. */
    protected static void afterASecond() {
        try {
            java.lang.reflect.Field f = ClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected Store.User stored(String phone) {
        for (Store.User u : backend.store.users) {
            if (phone.equals(u.phone)) return u;
        }
        return null;
    }
}
