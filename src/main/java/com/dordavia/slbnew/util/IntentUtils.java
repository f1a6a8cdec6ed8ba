package com.dordavia.slbnew.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dordavia.slbnew.bean.HomeInfoEntry;
import com.dordavia.slbnew.common.H5BaseActivity;
import com.dordavia.slbnew.ui.activity.H5Activity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;

/**
 * Central activity navigation. Every showActivity overload funnels into the four-argument form,
 * which can swap the target for LoginActivity when login is required. Every launch except
 * showActivityForResult goes through the private startActivity. H5 pages open in H5Activity with
 * their URL stored under H5BaseActivity.H5URL, and showIconActivity picks the login-checked or the
 * plain H5 path from an entry's needLogin value.
 */
public class IntentUtils {

    public static void showActivity(Context context, Class<?> cls) {
        showActivity(context, cls, null, false);
    }

    public static void showActivity(Context context, Class<?> cls, Bundle bundle) {
        showActivity(context, cls, bundle, false);
    }

    public static void showActivity(Context context, Class<?> cls, boolean needLogin) {
        showActivity(context, cls, null, needLogin);
    }

    /**
     * @param needLogin 需要登录时，未登录先进入登录页
     */
    public static void showActivity(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        // On redirect the original bundle is dropped, so the login page gets no extras meant for
        // the original target.
        if (needLogin && !UserUtil.isLoginEd()) {
            cls = LoginActivity.class;
            bundle = null;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(context, intent);
    }

    /**
     * Performs no login check; the result returns to the activity's onActivityResult with
     * requestCode.
     */
    public static void showActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showH5Activity(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(H5BaseActivity.H5URL, url);
        showActivity(context, H5Activity.class, bundle);
    }

    /**
     * 需要登录的H5页面，未登录先进入登录页
     */
    public static void showH5NeedLoginActivity(Context context, String url) {
        // When not logged in, the URL is not passed to the login page; only LoginActivity opens.
        if (UserUtil.isLoginEd()) {
            showH5Activity(context, url);
        } else {
            showActivity(context, LoginActivity.class);
        }
    }

    /**
     * 首页、我的 的图标入口
     */
    public static void showIconActivity(HomeInfoEntry entry, Context context) {
        // Only the value 1 requires login; any other value opens the page directly.
        if (entry.getNeedLogin() == 1) {
            showH5NeedLoginActivity(context, entry.getUrl());
        } else {
            showH5Activity(context, entry.getUrl());
        }
    }

    public static void openUrlByBrowser(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startActivity(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
