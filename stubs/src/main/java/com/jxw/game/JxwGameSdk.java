// Stand-in for the JXW game SDK that InitSDKUtil.startJXWGameSDK opens: there is no game here, so it only says so.
package com.jxw.game;

import android.app.Activity;
import android.widget.Toast;

public class JxwGameSdk {

    /** Would open the game centre for userId; shows "游戏暂不可用". */
    public static void start(Activity activity, String userId) {
        Toast.makeText(activity, "游戏暂不可用", Toast.LENGTH_SHORT).show();
    }
}
