/*
 * Adapts IAdNative to the AdOppoNativeSDK singleton. The constructor passes ASCSDK's parameters to
 * its initSDK, and every method forwards its tag and arguments unchanged. The tag-keyed native ads
 * and the native banner therefore live in that singleton.
 */
package com.sollaza.sdk;

import android.app.Activity;

import com.sollaza.sdk.utils.Arrays;

public class AdOppoNative implements IAdNative
{
    /**
     * Names isSupportMethod matches by exact spelling, one for each public forwarder below.
     */
    private String[] supportedMethods = {
            "loadNativeAd","showNativeAd","hideNativeAd","getNativeFlag","setNativePos",
            "showNativeBanner","hideNativeBanner","getNativeBannerEnable"
    };
    public AdOppoNative(Activity activity){
        AdOppoNativeSDK.getInstance().initSDK(ASCSDK.getInstance().getSDKParams());
    }

    public boolean isSupportMethod(String methodName){
        return Arrays.contain(supportedMethods,methodName);
    }

    public void loadNativeAd(String tag){
        // Tags such as "native_0" select an entry created by AdOppoNativeSDK.initSDKDelay, and an
        // unknown tag is ignored there.
        AdOppoNativeSDK.getInstance().loadNativeAd(tag);
    }

    public void showNativeAd(String tag){
        AdOppoNativeSDK.getInstance().showNativeAd(tag);
    }

    public void hideNativeAd(String tag){
        AdOppoNativeSDK.getInstance().hideNativeAd(tag);
    }

    public boolean getNativeFlag(String tag){
        return AdOppoNativeSDK.getInstance().getNativeFlag(tag);
    }

    public void setNativePos(String tag, float x, float y){
        AdOppoNativeSDK.getInstance().setNativePos(tag,x,y);
    }

    public void showNativeBanner(){
        AdOppoNativeSDK.getInstance().showNativeBanner();
    }

    public void hideNativeBanner(){
        AdOppoNativeSDK.getInstance().hideNativeBanner();
    }

    public boolean getNativeBannerEnable(){
        return AdOppoNativeSDK.getInstance().getNativeBannerEnable();
    }
}
