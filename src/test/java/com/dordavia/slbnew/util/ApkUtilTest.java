/*
 * Robolectric tests of ApkUtil. One test saves server addresses and checks that UrlUtil's page
 * URLs follow them, and that MyApplication.onCreate restores them after the statics are cleared.
 * The other tests add a version row through putVersionRow and run checkUpdate on a plain activity.
 * They then inspect the latest AlertDialog: its update and later buttons, the later button missing
 * under a forced minimum, and no dialog at all for a row of another channel.
 */
package com.dordavia.slbnew.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.bean.Apk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ApkUtilTest extends AppTestBase {

    /**
     * Runs the update check on a bare Activity, then idles the main looper so that work queued on
     * it can run. It returns the latest AlertDialog, or null when none was shown.
     */
    private AlertDialog checkUpdate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApkUtil.getInstance().checkUpdate(activity);
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void savedServerSettingPointsTheAppAtThisMachineAndOutlivesARestart() {
        Apk apk = new Apk();
        apk.baseUrl = "http://127.0.0.1:8080/";
        apk.baseH5Url = "http://127.0.0.1:8081/web/";
        ApkUtil.saveApkToLocal(apk);
        // H5 page URLs are built from the saved baseH5Url, here the H5 address plus
        // page/about.html.
        assertEquals("http://127.0.0.1:8081/web/page/about.html", UrlUtil.getAboutUsUrl());

        // Clears both address statics before running onCreate again, so the values checked next
        // can only come from the saved Apk.
        UrlUtil.MAIN_SERVER_ADDR = UrlUtil.MAIN_H5_URL = null;
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("http://127.0.0.1:8080/", UrlUtil.MAIN_SERVER_ADDR);
        assertEquals("http://127.0.0.1:8081/web/page/document/help.html", UrlUtil.getHelpUrl());
    }

    @Test
    public void newerVersionOfTheAppsChannelShowsTheUpdateDialog() {
        putVersionRow("2", "0");
        AlertDialog dialog = checkUpdate();
        assertTrue(dialog.isShowing());
        assertEquals("更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("稍后", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void installedVersionAtTheForcedMinimumGetsNoLaterButton() {
        putVersionRow("2", "1");
        AlertDialog dialog = checkUpdate();
        assertTrue(dialog.isShowing());
        // The negative (later) button still exists but is not shown, so the update cannot be put
        // off.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void rowWithoutForcedMinimumOffersLater() {
        putVersionRow("2", "");
        assertEquals("稍后", checkUpdate().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void rowOfAnotherChannelIsNotTaken() {
        // The row matches except for its channel. The app takes no row, shows no dialog and saves
        // no version code.
        putVersionRow("9", "0").channel = "other";
        assertNull(checkUpdate());
        assertNull(ApkUtil.getApkFromSP().versionCode);
    }
}
