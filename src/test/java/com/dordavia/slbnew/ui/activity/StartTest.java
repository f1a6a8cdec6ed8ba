/*
 * End-to-end start tests. A first start must show the consent dialog and start nothing until it is
 * accepted. Accepting it leads to MainActivity, whose pager must hold five fragments in a fixed
 * order. A second start, with consent stored, must show no dialog and go straight to MainActivity.
 */
package com.dordavia.slbnew.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dordavia.slbnew.AppTestBase;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.ui.fragment.home.HomeFragment;
import com.dordavia.slbnew.ui.fragment.home.MeFragment;
import com.dordavia.slbnew.ui.fragment.home.MsgFragment;
import com.dordavia.slbnew.ui.fragment.home.SquareFragment;
import com.dordavia.slbnew.ui.fragment.home.TaskFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /**
     * Waits with peekNextStartedActivity, which leaves the intent queued, then takes it with
     * getNextStartedActivity so the next call sees a fresh queue.
     */
    private static Intent nextScreen(SplashActivity splash) {
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksConsentThenOpensMainWithTheServersTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Nothing is started while the consent dialog is open.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the splash screen's own intent, so any extras it carries take
        // part.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter();
        Class<?>[] expected = {HomeFragment.class, TaskFragment.class, SquareFragment.class, MsgFragment.class, MeFragment.class};
        assertEquals(expected.length, tabs.getCount());
        for (int i = 0; i < expected.length; i++) {
            // assertSame on the class object requires the exact fragment class at each position,
            // not a subclass.
            assertSame(expected[i], tabs.getItem(i).getClass());
        }

        // The reset clears the dialog from the first start; otherwise getLatestAlertDialog would
        // return it and hide whether the second start shows one.
        ShadowAlertDialog.reset();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), nextScreen(later).getComponent().getClassName());
    }
}
