/*
 * Holds the native ad state in a lazily created singleton. initSDK reads the app id, placement id
 * and ad count, then initialises MobAdManager. One second later initSDKDelay creates native_cnt
 * NativeModel entries keyed "native_0", "native_1" and so on, starting each one at staggered
 * times. Six seconds after that it creates the NativeBanner. Tag methods do nothing for unknown
 * tags or before that delayed setup has run. getNativeFlag also gates on ASCSDK's ad_nativeSwitch
 * and requests a reload when the ad is not ready.
 */
package com.sollaza.sdk;

import android.os.Handler;

import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.plugin.ASCAd;
import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;

import java.util.HashMap;
import java.util.Map;

public class AdOppoNativeSDK {
    private static AdOppoNativeSDK instance = null;

    private String appID;
    private String nativeId="";
    /**
     * Overwritten by parseSDKParams, this sets how many entries initSDKDelay creates. A value of 0
     * leaves native_ads empty, so every tag lookup finds nothing.
     */
    private int native_cnt=1;


    /**
     * Empty until the Handler posted in initSDK fires, so tag calls in the first second find no
     * entry.
     */
    private Map<String,NativeModel> native_ads = new HashMap<String,NativeModel>();
    /**
     * Stays null until the delayed runnable in initSDKDelay builds it, which is why the banner
     * methods check for null.
     */
    private NativeBanner native_banner;

    public AdOppoNativeSDK() {

    }

    public static AdOppoNativeSDK getInstance(){
        if(instance == null){
            instance = new AdOppoNativeSDK();
        }
        return instance;
    }

    private void parseSDKParams(SDKParams params){
        appID = params.getString("OPPO_AD_APPID");
        nativeId = params.getString("OPPO_AD_NATIVE");
        native_cnt = params.getInt("OPPO_NATIVE_COUNT");
    }

    public void initSDK(SDKParams params) {
        Log.d("ASCSDK","initSDK ================= oppo native");

        ASCAd.getInstance().reqAdControlJugde();
        parseSDKParams(params);
        Log.d("ASCSDK","init ad with param === " + appID+" ==== "+nativeId+" native_cnt === "+native_cnt);

        InitParams initParams = new InitParams.Builder()
                .setDebug(false)
                .build();
        //初始化广告SDK
        MobAdManager.getInstance().init(ASCSDK.getInstance().getContext(), appID, initParams);

        // new Handler() binds to the calling thread's Looper, so initSDK must run on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                initSDKDelay();
            }
        }, 1000);
    }

    public void initSDKDelay(){
        // With native_cnt 3, this creates native_0 to native_2, whose initialisation starts 500,
        // 1500 and 2500 ms after this runs.
        for(int i=0;i<native_cnt;i++){
            final NativeModel nm = new NativeModel();
            native_ads.put("native_"+i,nm);
            initNativeDelay(nm,i);
        }

        //native_banner
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Built 6000 ms after initSDKDelay, about seven seconds after initSDK, with the
                // same nativeId as the native ads.
                native_banner = new NativeBanner();
                native_banner.init(nativeId);
            }
        }, 6000);
    }

    // staggers native ad initialisation by index
    public void initNativeDelay(final NativeModel nm, final int i){
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The model receives its index as a string id together with the shared nativeId.
                nm.initNativeAd(""+i,nativeId);
            }
        }, i*1000+500);


    }

    public void loadNativeAd(String tag){
        Log.d("ASCSDK","NativeAd ================= loadNativeAd tag = "+tag);
        if(native_ads.get(tag)!=null){
            native_ads.get(tag).loadNativeAd(nativeId);
        }
    }

    public void showNativeAd(String tag){
        Log.d("ASCSDK","NativeAd ================= showNativeAd tag = "+tag);
        // Going through getNativeFlag means a not-ready ad triggers a load request and nothing is
        // shown on this call.
        if(getNativeFlag(tag)){
            native_ads.get(tag).showNativeAd();
        }else{
            Log.d("ASCSDK","showNativeAd ================= not ready");
        }
    }

    public void hideNativeAd(String tag){
        Log.d("ASCSDK","NativeAd ================= hideNativeAd tag = "+tag);
        if(native_ads.get(tag)!=null){
            native_ads.get(tag).hideNativeAd();
        }
    }

    public boolean getNativeFlag(final String tag){
        Log.d("ASCSDK","NativeAd ================= getNativeFlag tag = "+tag+" flag = "+ASCSDK.getInstance().getAdInfoMsg("ad_nativeSwitch"));
        boolean flag=false;
        if(native_ads.get(tag)!=null && ASCSDK.getInstance().getAdInfoMsg("ad_nativeSwitch")){
            // A not-ready ad gets loadNativeAd requested on the UI thread, which runs at once if
            // already there and is queued otherwise. The flag is then read again rather than
            // reusing the first result.
            if(!native_ads.get(tag).getNativeFlag()){
                ASCSDK.getInstance().getContext().runOnUiThread(new Runnable() {
                    public void run() {
                        loadNativeAd(tag);
                    }
                });
            }
            flag=native_ads.get(tag).getNativeFlag();
        }
        // Returns false for an unknown tag or when ad_nativeSwitch is off.
        return flag;
    }

    public void setNativePos(String tag , float x, float y){
        Log.d("ASCSDK","NativeAd ================= setNativePos tag = "+tag);
        if(native_ads.get(tag)!=null){
            native_ads.get(tag).setNativePos(x,y);
        }
    }

    public boolean getNativeBannerEnable(){
        Log.d("ASCSDK","NativeAd ================= getNativeBannerEnable");
        // Read from ASCSDK's ad_nativeBanner info on every call, not cached.
        return ASCSDK.getInstance().getAdInfoMsg("ad_nativeBanner");
    }


    public void showNativeBanner(){
        Log.d("ASCSDK","NativeAd ================= showNativeBanner");
        // Showing needs both the enable flag and a built banner. Hiding only needs the banner, so
        // it still works after the flag turns off.
        if(getNativeBannerEnable() && native_banner!=null){
            native_banner.showNativeBanner();
        }
    }

    public void hideNativeBanner(){
        Log.d("ASCSDK","NativeAd ================= hideNativeBanner");
        if(native_banner!=null){
            native_banner.hideNativeBanner();
        }
    }
}
