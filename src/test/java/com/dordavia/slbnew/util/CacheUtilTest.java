/*
 * Checks that the getters of CacheUtil read the app switches last saved with saveAppFun. With
 * nothing saved, the flags read false and the message type 0. Saving a second, empty result
 * replaces the first instead of merging with it, so every flag reads false again.
 */
package com.dordavia.slbnew.util;

import com.dordavia.slbnew.bean.AppStoreFunResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs under plain Robolectric without AppTestBase, so nothing is saved when the test starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    @Test
    public void savedAppSwitchesDriveTheGetters() {
        // Before any save, getAppFun gives null and the getters fall back to false and 0.
        assertNull(CacheUtil.getAppFun());
        assertFalse(CacheUtil.getTaskOpenHome());
        assertEquals(0, CacheUtil.getTaskOpenMsgType());

        AppStoreFunResult on = new AppStoreFunResult();
        on.taskOpenHome = on.taskOpenSecond = on.taskOpenPublish = on.taskOpenMe = on.walletOpen = on.curTaskFunOpen = true;
        on.taskOpenPublishType = 2;
        on.taskOpenMsgType = 1;
        CacheUtil.saveAppFun(on);
        assertTrue(CacheUtil.getTaskOpenHome() && CacheUtil.getTaskOpenSecond() && CacheUtil.getTaskOpenPublish()
                && CacheUtil.getTaskOpenMe() && CacheUtil.getWalletOpen() && CacheUtil.getCurTaskFunOpen());
        assertEquals(2, CacheUtil.getTaskOpenPublishType());
        assertEquals(1, CacheUtil.getTaskOpenMsgType());

        // A new AppStoreFunResult has every flag false and the numbers at 0. Saving it turns off
        // every switch that was on above.
        CacheUtil.saveAppFun(new AppStoreFunResult());
        assertFalse(CacheUtil.getTaskOpenHome() || CacheUtil.getTaskOpenSecond() || CacheUtil.getTaskOpenPublish()
                || CacheUtil.getTaskOpenMe() || CacheUtil.getWalletOpen() || CacheUtil.getCurTaskFunOpen());
        assertEquals(0, CacheUtil.getTaskOpenPublishType());
    }
}
