package com.sollaza.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sollaza.sdk.platform.ASCInitListener;
import com.sollaza.sdk.plugin.ASCAd;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * The SDK's core: holds the game activity and the settings, forwards the activity's lifecycle to
 * the plug-in's callback and hands the plug-ins' results to the game's listener.
 */
public class ASCSDK {

    /** The result code of a rewarded video; its message is "1" for a finished video, "0" else. */
    public static final int CODE_VIDEO_RESULT = 36;

    private static ASCSDK instance;

    private Activity context;
    private Application application;
    private SDKParams sdkParams;
    private ASCInitListener listener;
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    public static ASCSDK getInstance() {
        if (instance == null) {
            instance = new ASCSDK();
        }
        return instance;
    }

    /**
     * Keeps the activity and reads the settings; fails when they can't be read.
     */
    public void init(Activity activity) throws IOException {
        context = activity;
        application = activity.getApplication();
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(
                activity.getAssets().open("developer_config.properties"), "UTF-8")) {
            properties.load(reader);
        }
        sdkParams = new SDKParams(properties);
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setSDKListener(ASCInitListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The ad-control switch key, false while the ad-control data lacks it.
     */
    public boolean getAdInfoMsg(String key) {
        return getAdInfoMsg(key, false);
    }

    /**
     * The ad-control switch key, def while the ad-control data lacks it.
     */
    public boolean getAdInfoMsg(String key, boolean def) {
        return ASCAd.getInstance().getAdControl().optBoolean(key, def);
    }

    /**
     * Which native slot ("native_" + index) an interstitial may be replaced by; 0 while absent.
     */
    public int getNativeIndex() {
        return ASCAd.getInstance().getAdControl().optInt("nativeIndex", 0);
    }

    public void onResult(int code, String msg) {
        if (code == CODE_VIDEO_RESULT) {
            listener.onVideoResult(code, msg);
        }
    }

    /**
     * Reports an ad event as kind + "_" + event, e.g. "1_2": banner shown.
     */
    public void setUserAdInfo(int kind, int event) {
        listener.onAdsResult(kind + "_" + event);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
        listener.onDestroy();
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
