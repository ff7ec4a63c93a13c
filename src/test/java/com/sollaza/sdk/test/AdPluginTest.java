/*
 * Each test starts the app with every ad switched on, or with given ad-control JSON, and waits a
 * set time. It then checks what the plug-ins produce: the banner window, the video's message, the
 * splash activity's extras and lifetime, the native slots and native banner, and the retries after
 * failed loads.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.AdOppoSDK;
import com.sollaza.sdk.OppoSplashActivity;
import com.sollaza.sdk.SDKParams;
import com.sollaza.sdk.plugin.ASCAdNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Properties;

/**
 * The plug-ins' ads against the ad SDK stand-in, as MainActivity, ASCPlatform and ASCAdNative
 * reach them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPluginTest extends AppHost {

    @Test
    public void bannerIsShownAfterStartAndFollowsHideAndShow() throws Exception {
        start(ALL_ON);
        idle(3100);
        View banner = bannerContainer();
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        activity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // After a restart with ad_banner false, the banner window still exists but stays GONE.
        start("{\"ad_banner\":false}");
        idle(3100);
        assertEquals(View.GONE, bannerContainer().getVisibility());
    }

    @Test
    public void videoSendsItsResultsToUnity() throws Exception {
        start(ALL_ON);
        idle(100);
        activity.showVideo();
        StringBuilder sent = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            sent.append(item.msg).append('\n');
        }
        // Exactly one message must be logged under that tag; a second send or a different argument
        // fails the comparison.
        assertEquals("UnitySendMessage App.Ads_Method(1)\n", sent.toString());
    }

    @Test
    public void splashActivityGetsTheExtrasAndFinishesWhenDismissed() throws Exception {
        start(ALL_ON);
        nextStarted(); // the splash of the start
        activity.showSplash();
        Intent intent = nextStarted();
        assertEquals(OppoSplashActivity.class.getName(), intent.getComponent().getClassName());
        // These are the three extras that OppoSplashActivity passes to the splash ad.
        assertEquals("Sollaza Game", intent.getStringExtra("title"));
        assertEquals("A game on the Sollaza SDK", intent.getStringExtra("desc"));
        assertEquals("100003", intent.getStringExtra("SplashId"));

        // The splash is built directly from the captured intent, since Robolectric only records a
        // started intent and does not create the activity.
        Activity splash = Robolectric.buildActivity(OppoSplashActivity.class, intent).setup().get();
        idle(100);
        assertFalse(splash.isFinishing());
        // By 3100 ms in all, the splash has finished, which only its dismissed or failed callback
        // does.
        idle(3000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nativeAdIsShownClosedAndReloaded() throws Exception {
        start(ALL_ON);
        idle(2600);
        // Showing native_9 first must not change the results below: only slot 0 becomes visible.
        ASCAdNative.getInstance().showNativeAd("native_9");
        ASCAdNative.getInstance().showNativeAd("native_0");
        assertTrue(view("app_layout_0").isShown());
        assertFalse(view("app_layout_1").isShown());
        assertEquals("Native ad 100005", this.<TextView>view("app_title_view_0").getText().toString());
        assertEquals("游戏下载", this.<Button>view("install_btn_0").getText().toString());

        // Closing hides slot 0 and clears its flag. The flag is true again 100 ms later, so the
        // slot reloads after a close.
        view("native_close_0").performClick();
        assertFalse(view("app_layout_0").isShown());
        assertFalse(ASCAdNative.getInstance().getNativeFlag("native_0"));
        idle(100);
        assertTrue(ASCAdNative.getInstance().getNativeFlag("native_0"));
    }

    @Test
    public void nativeBannerIsShownAfterStartAndHides() throws Exception {
        start(ALL_ON);
        idle(7100);
        assertTrue(view("app_layout_banner").isShown());
        assertEquals("Native ad 100005", this.<TextView>view("app_title_view_banner").getText().toString());
        ASCAdNative.getInstance().hideNativeBanner();
        assertFalse(view("app_layout_banner").isShown());
    }

    @Test
    public void emptyPositionIdFailsAndIsRetriedAtMostTwice() throws Exception {
        // A fresh process without start: the settings hold only OPEN_FLAG and no position ids, so
        // every ad load fails.
        newProcess();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ASCSDK.getInstance().init(game);
        Properties settings = new Properties();
        settings.setProperty("OPEN_FLAG", "true");
        AdOppoSDK.getInstance().initSDK(new SDKParams(settings));
        // The long wait leaves room for every retry, so any extra attempts would show in the
        // counts below.
        idle(20000);
        int banner = 0, inters = 0, video = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ASCSDK")) {
            banner += item.msg.startsWith("loadBanner ================= onAdFailed") ? 1 : 0;
            inters += item.msg.startsWith("showInters ================= onAdFailed") ? 1 : 0;
            video += item.msg.startsWith("Video ================= onAdFailed") ? 1 : 0;
        }
        // Three failures per ad type means the first load plus two retries.
        assertEquals(3, banner);
        assertEquals(3, inters);
        assertEquals(3, video);
    }

    private View bannerContainer() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        for (View view : windowManager.getViews()) {
            // The banner is the first window of this activity other than its own decor view.
            if (view.getContext() == activity && view != activity.getWindow().getDecorView()) {
                return view;
            }
        }
        throw new AssertionError("no banner window");
    }
}
