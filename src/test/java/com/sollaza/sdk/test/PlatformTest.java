/*
 * Tests the SDK as MainActivity joins it: the init toast and log line, the exit dialog on back,
 * the rate switch that opens the market, and ad teardown on destroy. Each test starts a fresh
 * process with AppHost.start and checks the results through Robolectric's toast, dialog, intent
 * and log shadows.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The SDK framework as MainActivity joins it: start, exit, rate and destroy.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest extends AppHost {

    @Test
    public void startInitsTheSdkAndToastsSuccess() throws Exception {
        start(ALL_ON);
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("ASCSDK", "init result.code:1;"));
    }

    @Test
    public void backKeyOpensTheExitDialog() throws Exception {
        start(ALL_ON);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void rateOpensTheMarketOnlyWhileTheRateSwitchIsOn() throws Exception {
        start(ALL_ON);
        // Takes the splash activity that start launched off the queue, so the next intent is the
        // one Rate started.
        nextStarted(); // the splash of the start
        activity.Rate();
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.sollaza.sdk.test", market.getDataString());

        // Only ad_rate is present, so it is false and the other switches are missing.
        start("{\"ad_rate\":false}");
        nextStarted();
        activity.Rate();
        assertNull(nextStarted());
    }

    @Test
    public void destroyDestroysTheAdsThroughTheActivityCallback() throws Exception {
        start(ALL_ON);
        // Runs the main-looper tasks that fall due within 4 s before the teardown, so the ads
        // exist when destroy reaches them.
        idle(4000);
        controller.pause().stop().destroy();
        // The ad SDK's exit logs this under MobAdManager.
        assertTrue(logged("MobAdManager", "exit"));
        assertTrue(logged("ASCSDK", "game onDestroy callback called."));
    }
}
