/*
 * Test base for a host app that starts MainActivity under Robolectric. Each start clears the SDK's
 * static instances, serves the ad-control JSON over a local HTTP server bound to the manifest's
 * URL, builds the activity and waits in real time until the ad data has arrived. The test methods
 * then move the paused main looper forward with idle, read the started intents and logs, and look
 * up views by id name. The server and its JSON are static, so one server outlives single tests and
 * later starts reuse it.
 */
package com.sollaza.sdk.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.AdOppoNativeSDK;
import com.sollaza.sdk.AdOppoSDK;
import com.sollaza.sdk.SDKTools;
import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.plugin.ASCAd;
import com.sollaza.sdk.plugin.ASCAdNative;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The host's part in the tests: a fresh process for each start (the SDK's singletons dropped),
 * the ad-control server on the manifest's URL, and the main looper's time.
 */
public abstract class AppHost {

    /**
     * Turns on every ad switch, including the rate switch.
     */
    static final String ALL_ON = "{\"ad_banner\":true,\"ad_inters\":true,\"ad_splash\":true,"
            + "\"ad_video\":true,\"ad_nativeSwitch\":true,\"ad_nativeBanner\":true,\"ad_rate\":true}";

    private static HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread writes it.
     */
    private static volatile String controlJson;

    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * Sets the static field named instance to null in each listed class, so the next getInstance
     * builds a fresh object as a new process would. A class without that field makes
     * getDeclaredField throw NoSuchFieldException. The mute flag and the static player are reset
     * too.
     */
    static void newProcess() throws Exception {
        for (Class<?> singleton : new Class<?>[]{ASCSDK.class, ASCPlatform.class, ASCAd.class,
                ASCAdNative.class, AdOppoSDK.class, AdOppoNativeSDK.class, FloatPopup.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        FloatPopupItem.sound = false;
        MainActivity.mp = null;
    }

    /**
     * Serves json as the ad-control data; null takes the server down.
     */
    static void serveControl(String json) throws Exception {
        // Set before the server checks, so a server already running answers with the new JSON
        // without a restart.
        controlJson = json;
        if (json == null && server != null) {
            server.stop(0);
            server = null;
        } else if (json != null && server == null) {
            // Host, port and path all come from the manifest meta-data, so requests from the SDK
            // reach this server.
            URL url = new URL(SDKTools.getMetaData(RuntimeEnvironment.getApplication(), "ASC_AD_CONTROL_URL"));
            server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
            server.createContext(url.getPath(), exchange -> {
                // Read on each request, so every request gets the latest JSON.
                byte[] body = controlJson.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
    }

    /**
     * Starts MainActivity in a new process with the given ad-control data, and waits for it to
     * arrive.
     */
    MainActivity start(String json) throws Exception {
        // The order matters: the singletons are reset and the server is up before setup() runs
        // create, start and resume.
        newProcess();
        serveControl(json);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        long deadline = System.currentTimeMillis() + 5000;
        // The control data comes over a real socket on another thread, so this waits on the wall
        // clock rather than the looper, checking every 20 ms for up to 5 s. With null JSON it does
        // not wait, and a timeout returns without failing.
        while (json != null && ASCAd.getInstance().getAdControl().length() == 0
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return activity;
    }

    /**
     * Moves the paused main looper's clock forward and runs the tasks that fall due in that time.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Takes the started intent off the queue, so each call gives the next one, or null once none
     * are left.
     */
    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Matches a substring of any message logged under the tag.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    <T extends View> T view(String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }
}
