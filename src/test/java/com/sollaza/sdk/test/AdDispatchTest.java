/*
 * Each test starts the app with ad-control JSON given as text, or null. It then checks the
 * platform flags, the next started activity and log lines.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sollaza.sdk.OppoSplashActivity;
import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.weight.WeightRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Dispatch from ASCPlatform to the plug-ins, and the ad-control switches.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDispatchTest extends AppHost {

    @Test
    public void intersIsShownOnceLoadedAndReported() throws Exception {
        start(ALL_ON);
        idle(100);
        assertTrue(ASCPlatform.getInstance().getIntersFlag());
        activity.showInters();
        // "2_2" is the event text ASCSDK.setUserAdInfo builds from kind 2 and event 2.
        assertTrue(logged("ASCSDK", "onAdsResult result:2_2"));
    }

    @Test
    public void combineDrawReplacesTheIntersWithTheSplash() throws Exception {
        // With weights 0:1:0, only the splash has any weight, so the draw picks it every time and
        // no interstitial event is logged.
        start("{\"ad_inters\":true,\"ad_splash\":true,\"intersCombineFlag\":true,\"intersCombineRadio\":\"0:1:0\"}");
        idle(100);
        nextStarted(); // the splash of the start
        activity.showInters();
        assertEquals(OppoSplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(logged("ASCSDK", "onAdsResult result:2_2"));
    }

    @Test
    public void controlServerDownLeavesTheSwitchesToOpenFlag() throws Exception {
        // With no control data, the loop waits up to 5000 ms for the request's failure log, so the
        // switches are checked only after the request has ended.
        start(null);
        long deadline = System.currentTimeMillis() + 5000;
        while (!logged("ASCSDK", "reqAdControlJugde ================= failed") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        idle(100);
        // OPEN_FLAG=true: the start's splash and the interstitial are on, the video switch
        // read without a default is off.
        assertEquals(OppoSplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ASCPlatform.getInstance().getIntersFlag());
        assertFalse(ASCPlatform.getInstance().getVideoFlag());
    }

    @Test
    public void weightRandomNeverDrawsAZeroWeight() {
        WeightRandom random = new WeightRandom();
        // With 0,3,0 the total is 3, and every draw from 0 to 2 lies below a+b=3, so it gives B.
        // With 2,0,1, the draws 0 and 1 give A and the draw 2 gives C.
        for (int i = 0; i < 500; i++) {
            assertEquals("B", random.getRandomForInters(0, 3, 0));
            assertNotEquals("B", random.getRandomForInters(2, 0, 1));
        }
        // A total of 0 returns "A" before nextInt, which would throw on a zero bound.
        assertEquals("A", random.getRandomForInters(0, 0, 0));
    }
}
