/*
 * Drives a full app start-up under Robolectric and prints each screen's visible texts rather than
 * asserting on them. It uses the backend that AppTestBase starts for the test and builds
 * SplashActivity. It accepts the latest alert dialog, waits for the intent the splash then starts,
 * and builds MainActivity from that intent. Last, it steps the bottom bar through every pager
 * index, printing each tab fragment's texts once its view exists and pending replies have run.
 */
package com.dordavia.slbnew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B -q test -Dtest=AppStart): starts the backend stand-in, points the app at it,
 * launches the app from SplashActivity as a user does, agrees to the privacy dialog and prints what each screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("== backend stand-in: " + backend.getBaseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("== SplashActivity: " + texts(splash.getWindow().getDecorView()));
        // The dialog is read as the latest AlertDialog, so it has to be shown during the splash's
        // setup(); if none is shown, dialog is null and the next line throws.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== dialog: " + texts(dialog.getWindow().getDecorView()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitUntil pumps the main looper until an intent is queued; peek leaves it in place for
        // the get below, which removes it.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_content);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            // Selection goes through the bottom bar. When the pager does not move to index i, that
            // index is taken to be the centre add button and is only reported.
            main.binding.tfxMainPage.changeShowIndex(i);
            if (pager.getCurrentItem() != i) {
                System.out.println("== MainActivity tab " + i + ": the centre add button (opens LoginActivity when logged out)");
                continue;
            }
            // The attached fragment is found by matching the class of getItem's result among the
            // manager's fragments; findFirst().get() throws if no attached fragment matches.
            Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getClass() == tabs.getItem(pager.getCurrentItem()).getClass()).findFirst().get();
            waitUntil(() -> tab.getView() != null);
            // The fixed sleep gives replies from other threads time to arrive; the always-true
            // wait then idles the main looper once so their callbacks run before the texts are
            // read.
            Thread.sleep(500);
            waitUntil(() -> true);
            System.out.println("== MainActivity tab " + i + " (" + tab.getClass().getSimpleName() + "): "
                    + texts(tab.getView()));
        }
    }
}
