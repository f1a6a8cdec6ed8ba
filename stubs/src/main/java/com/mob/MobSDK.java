// Stand-in for the Mob SDK core: takes the user's privacy-policy answer; nothing here sends data anywhere.
package com.mob;

import android.util.Log;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        Log.i("MobSDK", "privacy policy granted: " + granted);
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
