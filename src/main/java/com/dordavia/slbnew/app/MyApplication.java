/*
 * Application entry point that stores itself as a static singleton in onCreate. It then hands its
 * context to the URL helper, applies any saved server address, and initializes the xUtils library
 * last. It also keeps a list of added activities and remembers the one marked as currently
 * running.
 */
package com.dordavia.slbnew.app;

import android.app.Activity;
import android.app.Application;

import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.UrlUtil;

import org.xutils.x;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication instance;
    private List<Activity> activityList = new LinkedList<>();
    private Activity curRunningActivity;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UrlUtil.init(this);
        //保存过的服务器地址优先
        ApkUtil.initServiceUrl();
        x.Ext.init(this);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void setCurRunningActivity(Activity activity) {
        curRunningActivity = activity;
    }
}
