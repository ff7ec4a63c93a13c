package com.sollaza.sdk.platform;

import android.app.Activity;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.plugin.ASCAd;
import com.sollaza.sdk.plugin.ASCAdNative;

/**
 * The game's entry to the SDK.
 */
public class ASCPlatform {

    private static ASCPlatform instance;

    public static ASCPlatform getInstance() {
        if (instance == null) {
            instance = new ASCPlatform();
        }
        return instance;
    }

    /**
     * Reads the settings and creates the ad plug-ins, then reports onInitResult 1, or 2 with the
     * reason when the settings can't be read or a plug-in can't be created.
     */
    public void init(Activity activity, ASCInitListener listener) {
        ASCSDK.getInstance().setSDKListener(listener);
        try {
            ASCSDK.getInstance().init(activity);
            ASCAd.getInstance().init(activity);
            ASCAdNative.getInstance().init(activity);
        } catch (Exception e) {
            Log.e("ASCSDK", "init failed: " + e);
            listener.onInitResult(2, "init failed: " + e);
            return;
        }
        listener.onInitResult(1, "init success");
    }

    public boolean getIntersFlag() {
        return ASCAd.getInstance().getIntersFlag();
    }

    public void showInters(int position) {
        ASCAd.getInstance().showInters();
    }

    public boolean getVideoFlag() {
        return ASCAd.getInstance().getVideoFlag();
    }

    public void showVideo() {
        ASCAd.getInstance().showVideo();
    }

    public boolean getSplashFlag() {
        return ASCAd.getInstance().getSplashFlag();
    }

    public void showSplash() {
        ASCAd.getInstance().showSplash();
    }

    public void showBanner() {
        ASCAd.getInstance().showBanner();
    }

    public void hideBanner() {
        ASCAd.getInstance().hideBanner();
    }

    /**
     * The ad-control switch "ad_rate".
     */
    public boolean getRateFlag() {
        return ASCSDK.getInstance().getAdInfoMsg("ad_rate");
    }

    /**
     * No channel exit dialog exists here, so the game's own exit runs at once.
     */
    public void exitSDK(ASCExitListener listener) {
        listener.onGameExit();
    }
}
