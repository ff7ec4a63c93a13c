/*
 * One process-wide instance holds both the ad plug-in and the ad-control JSON. init must run after
 * ASCSDK.init, because it reads the plug-in's class name from the settings ASCSDK loaded. Until
 * init succeeds, every dispatch does nothing. reqAdControlJugde replaces the control data from a
 * background thread while ASCSDK and the combine getters read it.
 */
package com.sollaza.sdk.plugin;

import android.app.Activity;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IAd;
import com.sollaza.sdk.SDKTools;
import com.sollaza.sdk.log.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Creates the ad plug-in named by ASC_AD_PLUGIN in developer_config.properties and dispatches to
 * it: a call reaches the plug-in only when it exists and supports that method; flags are false
 * otherwise. Also holds the ad-control data that switches the ads on and off.
 */
public class ASCAd {

    private static ASCAd instance;

    private IAd plugin;
    /**
     * Starts as an empty object, so the opt* reads give their defaults until a request succeeds.
     * It is volatile because the request thread replaces it while other threads read it.
     */
    private volatile JSONObject adControl = new JSONObject();

    public static ASCAd getInstance() {
        if (instance == null) {
            instance = new ASCAd();
        }
        return instance;
    }

    public void init(Activity activity) throws Exception {
        String name = ASCSDK.getInstance().getSDKParams().getString("ASC_AD_PLUGIN");
        // The class must implement IAd and have a public constructor taking an Activity. An absent
        // key gives a null name, and Class.forName then throws. ASCPlatform.init reports any of
        // these exceptions as a failed init.
        plugin = (IAd) Class.forName(name).getConstructor(Activity.class).newInstance(activity);
    }

    private boolean supports(String methodName) {
        // A null plugin means init has not run or has failed; this check keeps every dispatch from
        // throwing.
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    /**
     * Requests the ad-control data, a JSON object, from the manifest meta-data
     * ASC_AD_CONTROL_URL on a background thread. A failed request keeps the data as it was.
     */
    public void reqAdControlJugde() {
        // Read on the calling thread, from the activity that ASCSDK.init stored.
        final String url = SDKTools.getMetaData(ASCSDK.getInstance().getContext(), "ASC_AD_CONTROL_URL");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // 5000 ms for connecting and 5000 ms for each read; exceeding either throws
                    // and keeps the old data.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    try (InputStream in = connection.getInputStream()) {
                        // The "\\A" delimiter makes next() return the whole body as one token. The
                        // field changes only once the body parses as a JSON object, so readers
                        // never see partial data. An empty body throws and is caught below.
                        adControl = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    }
                    Log.d("ASCSDK", "reqAdControlJugde ================= " + adControl);
                } catch (Exception e) {
                    // Any failure, including a null or malformed URL, ends up here; AdDispatchTest
                    // waits for this log line.
                    Log.e("ASCSDK", "reqAdControlJugde ================= failed " + e);
                }
            }
        }).start();
    }

    public JSONObject getAdControl() {
        return adControl;
    }

    public boolean getIntersCombineFlag() {
        return adControl.optBoolean("intersCombineFlag", false);
    }

    /**
     * The weights "interstitial:splash:native", such as "5:3:2"; "" while absent.
     */
    public String getIntersCombineRadio() {
        return adControl.optString("intersCombineRadio", "");
    }

    public void initBanner() {
        if (supports("initBanner")) {
            plugin.initBanner();
        }
    }

    public void loadBanner() {
        if (supports("loadBanner")) {
            plugin.loadBanner();
        }
    }

    public void showBanner() {
        if (supports("showBanner")) {
            plugin.showBanner();
        }
    }

    public void hideBanner() {
        if (supports("hideBanner")) {
            plugin.hideBanner();
        }
    }

    public boolean getBannerFlag() {
        // The && short-circuits, so the plug-in's own flag is asked only when the plug-in supports
        // the method.
        return supports("getBannerFlag") && plugin.getBannerFlag();
    }

    public void initInters() {
        if (supports("initInters")) {
            plugin.initInters();
        }
    }

    public void fetchInters() {
        if (supports("fetchInters")) {
            plugin.fetchInters();
        }
    }

    public void showInters() {
        if (supports("showInters")) {
            plugin.showInters();
        }
    }

    public boolean getIntersFlag() {
        return supports("getIntersFlag") && plugin.getIntersFlag();
    }

    public void initSplash() {
        if (supports("initSplash")) {
            plugin.initSplash();
        }
    }

    public void fetchSplash() {
        if (supports("fetchSplash")) {
            plugin.fetchSplash();
        }
    }

    public void showSplash() {
        if (supports("showSplash")) {
            plugin.showSplash();
        }
    }

    public boolean getSplashFlag() {
        return supports("getSplashFlag") && plugin.getSplashFlag();
    }

    public void initVideo() {
        if (supports("initVideo")) {
            plugin.initVideo();
        }
    }

    public void fetchVideo() {
        if (supports("fetchVideo")) {
            plugin.fetchVideo();
        }
    }

    public void showVideo() {
        if (supports("showVideo")) {
            plugin.showVideo();
        }
    }

    public boolean getVideoFlag() {
        return supports("getVideoFlag") && plugin.getVideoFlag();
    }
}
