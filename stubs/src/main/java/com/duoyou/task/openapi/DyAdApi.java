// Stand-in for the duoyou ad and task-wall SDK: there are no ads here, so the ad list only says so.
package com.duoyou.task.openapi;

import android.app.Activity;
import android.widget.Toast;

public class DyAdApi {

    private static final DyAdApi INSTANCE = new DyAdApi();

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    /** Would open the ad list for userId at tab index; shows "广告暂不可用". */
    public void jumpAdList(Activity activity, String userId, int index) {
        Toast.makeText(activity, "广告暂不可用", Toast.LENGTH_SHORT).show();
    }
}
