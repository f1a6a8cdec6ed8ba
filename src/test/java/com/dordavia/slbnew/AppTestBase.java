package com.dordavia.slbnew;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordavia.slbnew.bean.Apk;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.presenter.user.impl.LoginPresenterImpl;
import com.dordavia.slbnew.ui.view.user.ILoginView;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for each test and points the app at it through the app's own server setting
 * (the saved Apk record that ApkUtil.initServiceUrl applies).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seed users of stubs/backend-seed.json. */
    protected static final String PHONE = "13800000001", PASSWORD = "123456", FROZEN_PHONE = "13800000003";

    protected BackendServer backend;
    private final List<Apk> versionRows = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        UserUtil.user = null;
        backend = new BackendServer(0);
        backend.start();
        Apk apk = new Apk();
        apk.baseUrl = backend.getBaseUrl();
        apk.baseH5Url = backend.getBaseUrl() + "h5/";
        ApkUtil.saveApkToLocal(apk);
    }

    @After
    public void stopBackend() {
        backend.stop();
        for (Apk row : versionRows) {
            row.delete(); // the Bmob stand-in's tables outlive a test
        }
    }

    /** Puts a version row of the app's channel into the Bmob stand-in, for the update check; taken out after the test. */
    protected Apk putVersionRow(String versionCode, String minForceVersionCode) {
        Apk row = new Apk();
        row.channel = "official";
        row.versionCode = versionCode;
        row.minForceVersionCode = minForceVersionCode;
        row.updateDescription = "修复已知问题";
        row.save();
        versionRows.add(row);
        return row;
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in by phone and password through the app's own login presenter (CODE0001), which saves user and token. */
    protected static User loginAs(final String phone, final String password) {
        final User[] user = new User[1];
        new LoginPresenterImpl(new ILoginView() {
            public void showProgress() { }
            public void hideProgress() { }
            public void loginSuccess(User u, boolean isNeedSupplyUserInfo) { user[0] = u; }
            public void loginError(String error) { throw new AssertionError(error); }
            public String getInputPhone() { return phone; }
            public String getInputCode() { return null; }
            public String getInputPassword() { return password; }
        }).performLoginClick();
        waitUntil(() -> user[0] != null);
        return user[0];
    }

    /** Pulls a list down as a user does: the spinner starts, then the refresh listener runs. */
    public static SwipeRefreshLayout pull(View refreshLayout) throws Exception {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) refreshLayout;
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        return refresh;
    }

    /** The visible texts of a view tree, in order, each followed by " | ". */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        appendTexts(view, sb);
        return sb.toString();
    }

    private static void appendTexts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
