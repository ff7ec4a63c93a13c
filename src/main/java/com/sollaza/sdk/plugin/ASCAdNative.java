/*
 * One process-wide instance holds the native plug-in. init must follow ASCSDK.init, whose settings
 * give the plug-in's class name. Each tag passes to the plug-in unchanged, so the plug-in alone
 * decides what an unknown tag does. Until init succeeds, calls do nothing and flags are false.
 */
package com.sollaza.sdk.plugin;

import android.app.Activity;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IAdNative;

/**
 * Creates the native ad plug-in named by ASC_AD_NATIVE_PLUGIN in developer_config.properties and
 * dispatches to it as ASCAd does.
 */
public class ASCAdNative {

    private static ASCAdNative instance;

    private IAdNative plugin;

    public static ASCAdNative getInstance() {
        if (instance == null) {
            instance = new ASCAdNative();
        }
        return instance;
    }

    public void init(Activity activity) throws Exception {
        String name = ASCSDK.getInstance().getSDKParams().getString("ASC_AD_NATIVE_PLUGIN");
        // The class needs a public constructor taking an Activity. An absent key, or a class that
        // is not an IAdNative, throws, and ASCPlatform.init reports that as a failed init.
        plugin = (IAdNative) Class.forName(name).getConstructor(Activity.class).newInstance(activity);
    }

    private boolean supports(String methodName) {
        // Each method is checked under its own name, so a plug-in can support, for example,
        // showNativeAd without hideNativeAd.
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    public void loadNativeAd(String tag) {
        if (supports("loadNativeAd")) {
            plugin.loadNativeAd(tag);
        }
    }

    public void showNativeAd(String tag) {
        if (supports("showNativeAd")) {
            plugin.showNativeAd(tag);
        }
    }

    public void hideNativeAd(String tag) {
        if (supports("hideNativeAd")) {
            plugin.hideNativeAd(tag);
        }
    }

    public boolean getNativeFlag(String tag) {
        return supports("getNativeFlag") && plugin.getNativeFlag(tag);
    }

    public void setNativePos(String tag, float x, float y) {
        if (supports("setNativePos")) {
            plugin.setNativePos(tag, x, y);
        }
    }

    public void showNativeBanner() {
        if (supports("showNativeBanner")) {
            plugin.showNativeBanner();
        }
    }

    public void hideNativeBanner() {
        if (supports("hideNativeBanner")) {
            plugin.hideNativeBanner();
        }
    }

    public boolean getNativeBannerEnable() {
        return supports("getNativeBannerEnable") && plugin.getNativeBannerEnable();
    }
}
