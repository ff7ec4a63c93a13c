/*
 * Adapts the IAd interface to the AdOppoSDK singleton. The constructor hands ASCSDK's SDK
 * parameters to AdOppoSDK.initSDK. Every ad method then forwards unchanged to that same singleton,
 * so all AdOppo instances share one ad state. isSupportMethod checks a name against a fixed list
 * of the seventeen methods declared here.
 */
package com.sollaza.sdk;

import android.app.Activity;

import com.sollaza.sdk.utils.Arrays;

public class AdOppo implements IAd
{
    /**
     * These are the names isSupportMethod checks against, and each one spells a public forwarder
     * below exactly. A new forwarder needs its name added here.
     */
    private String[] supportedMethods = {
            "initBanner","loadBanner","showBanner","hideBanner","getBannerFlag",
            "initInters","fetchInters","showInters","getIntersFlag",
            "initSplash","fetchSplash","showSplash","getSplashFlag",
            "initVideo","fetchVideo","showVideo","getVideoFlag"
    };
    public AdOppo(Activity activity){
        // Each construction calls initSDK again on the shared singleton, using the parameters
        // ASCSDK currently holds.
        AdOppoSDK.getInstance().initSDK(ASCSDK.getInstance().getSDKParams());
    }

    public boolean isSupportMethod(String methodName){
        return  Arrays.contain(supportedMethods,methodName);
    }

    public void initBanner() {
        AdOppoSDK.getInstance().initBanner();
    }

    public void loadBanner(){
        AdOppoSDK.getInstance().loadBanner();
    }

    public void showBanner(){
        AdOppoSDK.getInstance().showBanner();
    }

    public void hideBanner() {
        AdOppoSDK.getInstance().hideBanner();
    }

    public boolean getBannerFlag(){
        // Flag getters return AdOppoSDK's answer directly, and nothing is cached here.
        return AdOppoSDK.getInstance().getBannerFlag();
    }

    public void initInters() {
        AdOppoSDK.getInstance().initInters();
    }

    public void fetchInters() {
        AdOppoSDK.getInstance().fetchInters();
    }

    public void showInters() {
        AdOppoSDK.getInstance().showInters();
    }

    public boolean getIntersFlag(){
        return AdOppoSDK.getInstance().getIntersFlag();
    }

    public void initSplash() {
        AdOppoSDK.getInstance().initSplash();
    }

    public void fetchSplash() {
        AdOppoSDK.getInstance().fetchSplash();
    }

    public void showSplash() {
        AdOppoSDK.getInstance().showSplash();
    }

    public boolean getSplashFlag(){
        return AdOppoSDK.getInstance().getSplashFlag();
    }

    public void initVideo() {
        AdOppoSDK.getInstance().initVideo();
    }

    public void fetchVideo() {
        AdOppoSDK.getInstance().fetchVideo();
    }

    public void showVideo() {
        AdOppoSDK.getInstance().showVideo();
    }

    public boolean getVideoFlag(){
        return AdOppoSDK.getInstance().getVideoFlag();
    }
}
