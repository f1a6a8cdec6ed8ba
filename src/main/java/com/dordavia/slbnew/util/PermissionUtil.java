/*
 * Reports whether the app holds a runtime permission, using ContextCompat so the check works
 * across API levels.
 */
package com.dordavia.slbnew.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {
    public static boolean isHavePermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
