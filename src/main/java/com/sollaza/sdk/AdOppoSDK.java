/*
 * Wraps the MobAdManager ad SDK (banner, interstitial, splash and rewarded video) behind one
 * lazily created singleton. initSDK reads ids from SDKParams, starts the SDK and then creates each
 * ad object. Each ad's listener sets the load flags that the show and get...Flag methods read, and
 * load failures trigger a few delayed reloads. Every show path first asks ASCSDK.getAdInfoMsg
 * whether that ad kind is switched on. A weighted draw in isOpenForRatio can swap an interstitial
 * for a splash or native ad, and onDestroyAD, registered as the activity's onDestroy callback,
 * releases everything.
 */
package com.sollaza.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sollaza.sdk.log.Log;
import com.sollaza.sdk.plugin.ASCAd;
import com.sollaza.sdk.plugin.ASCAdNative;
import com.sollaza.sdk.weight.WeightRandom;
import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;

public class AdOppoSDK {

    private BannerAd mBannerAd;
    private InterstitialAd mInterstitialAd;
    private SplashAd mSplashAd;
    private RewardVideoAd mRewardVideoAd;
    private String FloatBannerId = "";
    private String SpotId = "";
    private String SplashId = "";
    private String VideoID = "";
    private String APP_TITLE = "";
    private String APP_DESC = "";
    /**
     * Set only by a completed video and cleared after each close, so onVideoPlayClose can tell
     * whether a result was already reported.
     */
    private boolean isVideoOk = false;
    /**
     * True between the video SDK's onAdSuccess and the next showVideoFlag or failure; showVideo
     * only plays when it is set.
     */
    private boolean isLoadVideo = false;
    /**
     * Cleared just before showAd and on close or failure, so a ready interstitial is shown once
     * and fetchInters can load the next.
     */
    private boolean isLoadInters = false;
    /**
     * Becomes true on the first onAdShow and is never cleared here, so after that showBannerView
     * does nothing and only showBanner can reveal the container.
     */
    public boolean isBannerShowOk = false;
    private Configuration mConfiguration;
    private WeightRandom wr;
    /**
     * Set by hideBanner and cleared by showBanner, so a banner that becomes ready while the game
     * has hidden it stays hidden.
     */
    private boolean isWait = false;

    /**
     * The three retry counters are only ever incremented, so over the instance's life each ad kind
     * gets at most two delayed reloads after failures.
     */
    private int bannerRetries = 0 ;
    private int intersRetries = 0 ;
    private int videoRetries = 0 ;

    private static AdOppoSDK instance;
    /**
     * Result of the last type-1 draw in isOpenForRatio, reused by later type-2 calls; save_type
     * records which alternative was drawn (0 interstitial, 1 splash, 2 native).
     */
    private boolean save_back = false;
    private int save_type = 0;
    private String appID;
    /**
     * Passed with every getAdInfoMsg switch check and also picks whether fetchSplash shows the
     * splash at once or after a delay.
     */
    private boolean open_flag = true ;

    /**
     * Lazily creates the single instance on first call; every other class reaches the ad state
     * through this.
     */
    public static AdOppoSDK getInstance() {
        if (instance == null) {
            instance = new AdOppoSDK();
        }
        return instance;
    }

    /**
     * Copies the app id and the per-format placement ids out of the params; the ids must be set
     * before the ad objects are built in initSDK, since each constructor takes its id.
     */
    private void parseSDKParams(SDKParams sdkParams) {
        appID = sdkParams.getString("OPPO_AD_APPID");
        FloatBannerId = sdkParams.getString("OPPO_AD_BANNER");
        SpotId = sdkParams.getString("OPPO_AD_INTERS");
        SplashId = sdkParams.getString("OPPO_AD_SPLASH");
        VideoID = sdkParams.getString("OPPO_AD_VIDEO");
        APP_TITLE = sdkParams.getString("OPPO_APP_TITLE");
        APP_DESC = sdkParams.getString("OPPO_APP_DESC");

        open_flag = sdkParams.getBoolean("OPEN_FLAG");
    }

    public void initSDK(SDKParams sdkParams) {
        Log.d("ASCSDK", "initSDK ================= OPPO");

        // Asks ASCAd for its ad-control data before any ad is created; the switch checks made
        // later through getAdInfoMsg depend on it.
        ASCAd.getInstance().reqAdControlJugde();

        parseSDKParams(sdkParams);
        InitParams initParams = new InitParams.Builder()
                .setDebug(false)
                .build();
        // The SDK is started with the app id before any BannerAd, InterstitialAd or RewardVideoAd
        // is constructed below.
        MobAdManager.getInstance().init(ASCSDK.getInstance().getContext(), appID, initParams);
        ASCSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onDestroy() {
                onDestroyAD();
            }
        });

        // Orientation is sampled once here and kept in ori; showSplash uses this value, not the
        // orientation at show time.
        mConfiguration = ASCSDK.getInstance().getContext().getResources().getConfiguration();
        ori = mConfiguration.orientation;

        initInters();

        initSplash();

        initVideo();

        // The banner is built 3000 ms later on the Looper of the calling thread, so this Handler
        // needs initSDK to run on a thread with a Looper, normally the main one.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initBanner();
            }
        }, 3000);

        // wr is only read by isOpenForRatio, which runs later from getIntersFlag or showInters, so
        // creating it last still precedes its first use.
        wr = new WeightRandom();
        Log.d("ASCSDK", "init ad with param === " + appID + " ==== " + FloatBannerId);
    }

    private FrameLayout mBannerView;
    private ViewManager mWindowManager;

    /**
     * Puts an empty FrameLayout straight into the window manager at the bottom of the screen,
     * hangs the SDK's banner view inside it, starts it GONE and loads. FLAG_NOT_FOCUSABLE keeps
     * key focus with the app's own window.
     */
    public void initBanner() {
        Log.d("ASCSDK", "initBanner ================= begin");

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        mWindowManager = (WindowManager) ASCSDK.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        mBannerView = new FrameLayout(ASCSDK.getInstance().getContext());
        mWindowManager.addView(mBannerView, lp);

        mBannerAd = new BannerAd(ASCSDK.getInstance().getContext(), FloatBannerId);
        mBannerAd.setAdListener(new IBannerAdListener() {

            @Override
            public void onAdShow() {
                Log.d("ASCSDK", "loadBanner ================= onAdShow");
                // From here showBannerView refuses to change visibility, as the ad is already on
                // screen.
                isBannerShowOk = true;
                ASCSDK.getInstance().setUserAdInfo(1, 2);
            }

            @Override
            public void onAdReady() {
                // A ready banner becomes visible only if the banner switch is on; showBannerView
                // then also checks isBannerShowOk and isWait.
                if(ASCSDK.getInstance().getAdInfoMsg("ad_banner",open_flag)) {
                    showBannerView();
                }
                Log.d("ASCSDK", "loadBanner ================= onAdReady");
                ASCSDK.getInstance().setUserAdInfo(1, 1);
            }

            @Override
            public void onAdFailed(String s) {
                Log.d("ASCSDK", "loadBanner ================= onAdFailed" + s);
                // With the counter starting at 0, the first two failures each schedule loadBanner
                // after 2000 ms; the third and later failures are only logged.
                if (bannerRetries<2){
                    bannerRetries++;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loadBanner();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onAdClick() {
                Log.d("ASCSDK", "loadBanner ================= onAdFailed");
                ASCSDK.getInstance().setUserAdInfo(1, 3);
            }

            @Override
            public void onAdClose() {
                Log.d("ASCSDK", "loadBanner ================= onAdClose");
                // Closing a banner reloads after 5000 ms with no retry limit, so a new banner can
                // follow each close.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadBanner();
                    }
                }, 5000);
            }
        });

        // getAdView may give null; the container then stays empty but is still in the window and
        // still loads.
        View bannerView = mBannerAd.getAdView();
        if (bannerView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            mBannerView.addView(bannerView, params);
        }
        mBannerView.setVisibility(View.GONE);

        Log.d("ASCSDK", "initBanner ================= end");

        loadBanner();
    }

    /**
     * Assumes initBanner has run, because mBannerAd is created there; the 3000 ms delay in initSDK
     * means an earlier call finds it null.
     */
    public void loadBanner(){

        Log.d("ASCSDK", "loadBanner ================= ");

        mBannerAd.loadAd();
    }

    /**
     * Called from onAdReady; it only reveals the container when no banner has been shown yet and
     * the game has not asked to hide it.
     */
    public void showBannerView() {

        if (isBannerShowOk || isWait){

            Log.d("ASCSDK", "showBannerView ================= false");
        }else {
            mBannerView.setVisibility(View.VISIBLE);
            Log.d("ASCSDK", "showBannerView ================= true");
        }
    }

    /**
     * Unlike showBannerView this ignores isBannerShowOk, so it can re-show a banner the game hid;
     * clearing isWait lets a later onAdReady reveal it too.
     */
    public void showBanner() {

        if(!ASCSDK.getInstance().getAdInfoMsg("ad_banner",open_flag)){
            Log.d("ASCSDK", "showBanner ================= false");
            return;
        }
        Log.d("ASCSDK", "showBanner ================= true");

        isWait = false;

        if (mBannerView != null){
            mBannerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides only the container; the banner ad itself stays loaded, so showBanner can bring it back
     * without a new load.
     */
    public void hideBanner() {

        if(!ASCSDK.getInstance().getAdInfoMsg("ad_banner",open_flag)){
            Log.d("ASCSDK", "hideBanner ================= false");
            return;
        }
        Log.d("ASCSDK", "hideBanner ================= true");

        isWait = true;

        if (mBannerView != null){
            mBannerView.setVisibility(View.GONE);
        }
    }


    public boolean getBannerFlag() {
        return isBannerShowOk ;
    }

    public void initInters() {
        Log.d("ASCSDK", "initInters ================= ");

        mInterstitialAd = new InterstitialAd(ASCSDK.getInstance().getContext(), SpotId);
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                isLoadInters = true;
                Log.d("ASCSDK", "showInters ================= onAdReady");
                ASCSDK.getInstance().setUserAdInfo(2, 1);
            }

            @Override
            public void onAdShow() {
                Log.d("ASCSDK", "showInters ================= onAdShow");
                ASCSDK.getInstance().setUserAdInfo(2, 2);
            }

            @Override
            public void onAdFailed(String s) {
                Log.d("ASCSDK", "showInters ================= onAdFailed" + s);
                isLoadInters = false;
                // Same limit as the banner: two reloads 2000 ms apart over the instance's life,
                // after which failures only clear the ready flag.
                if (intersRetries<2){
                    intersRetries++;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            fetchInters();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onAdClick() {
                Log.d("ASCSDK", "showInters ================= onAdClick");
                ASCSDK.getInstance().setUserAdInfo(2, 3);
            }

            @Override
            public void onAdClose() {
                // After a close the flag is already false, so fetchInters starts loading the next
                // interstitial right away.
                isLoadInters = false;
                fetchInters();
            }
        });

        fetchInters();
    }

    /**
     * Skips the load while an ad is ready, so repeated calls from getIntersFlag or showInters do
     * not replace a loaded interstitial.
     */
    public void fetchInters() {
        if (!isLoadInters){
            Log.d("ASCSDK", "fetchInters ================= ");
            mInterstitialAd.loadAd();
        }
    }

    public void showInters() {
        if(!ASCSDK.getInstance().getAdInfoMsg("ad_inters",open_flag)){ return; }
        // Type 2 reuses the choice drawn by the last getIntersFlag call, so getIntersFlag must run
        // first for a splash or native substitute to be used; when the combine switch is off this
        // is false.
        if(isOpenForRatio(2)){
            if(save_type == 1){
                showSplash();
            }else if(save_type == 2){
                ASCAdNative.getInstance().showNativeAd("native_" + ASCSDK.getInstance().getNativeIndex());
            }
            return;
        }else{
            Log.d("ASCSDK", "showInters ================= ");
            // The flag is cleared before showAd, so a second call before the next onAdReady loads
            // instead of re-showing.
            if (isLoadInters){
                isLoadInters = false;
                mInterstitialAd.showAd();
            }else{
                fetchInters();
            }
        }
    }

    /**
     * Returns false when the interstitial switch is off, true when the draw picked a substitute,
     * and otherwise whether an interstitial is loaded, starting a load on the main thread if not.
     */
    public boolean getIntersFlag() {
        boolean result = true;
        Log.d("ASCSDK", "getIntersFlag ================= "+ isLoadInters);

        if (!ASCSDK.getInstance().getAdInfoMsg("ad_inters",open_flag)) {
            result = false;
        }else{
            // Type 1 makes a fresh weighted draw here, and the showInters call that follows acts
            // on it.
            boolean isChange = isOpenForRatio(1);
            if(!isChange){
                if (!isLoadInters) {
                    ASCSDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            fetchInters();
                        }
                    });
                }
                result = isLoadInters;
            }
        }
        return result;
    }

    public void initSplash() {
        Log.d("ASCSDK", "initSplash ================= ");
        fetchSplash();

    }

    /**
     * With open_flag true the splash is requested at once; otherwise showSplash runs 1000 ms later
     * on this thread's Looper.
     */
    public void fetchSplash() {
        Log.d("ASCSDK", "fetchSplash ================= ");
        if (open_flag){
            showSplash();
        }else {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    showSplash();
                }
            }, 1000);
        }
    }
    private int ori;
    /**
     * Starts the landscape or portrait splash activity depending on the orientation sampled at
     * init, passing the app title, description and splash placement id as extras under "title",
     * "desc" and "SplashId".
     */
    public void showSplash() {
        if(!ASCSDK.getInstance().getAdInfoMsg("ad_splash",open_flag)){ return; }
        Log.d("ASCSDK", "showSplash ================= ori = " + ori);
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("ASCSDK", "showSplash ================= 3333333");
            Intent intent = new Intent(ASCSDK.getInstance().getContext(), OppoLandSplashActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", APP_TITLE);
            bundle.putString("desc", APP_DESC);
            bundle.putString("SplashId", SplashId);
            intent.putExtras(bundle);
            ASCSDK.getInstance().getContext().startActivity(intent);
            Log.d("ASCSDK", "showSplash ================= 44444444");
        } else {
            Log.d("ASCSDK", "showSplash ================= 1111111");
            Intent intent = new Intent(ASCSDK.getInstance().getContext(), OppoSplashActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", APP_TITLE);
            bundle.putString("desc", APP_DESC);
            bundle.putString("SplashId", SplashId);
            intent.putExtras(bundle);
            ASCSDK.getInstance().getContext().startActivity(intent);
            Log.d("ASCSDK", "showSplash ================= 2222222");
        }

    }

    public boolean getSplashFlag() {
        return true;
    }

    public void initVideo() {
        Log.d("ASCSDK", "initVideo ================= ");

        // The listener is supplied with the constructor, and fetchVideo at the end of initVideo
        // starts the first load.
        mRewardVideoAd = new RewardVideoAd(ASCSDK.getInstance().getContext(), VideoID, new IRewardVideoAdListener() {

            @Override
            public void onAdSuccess() {
                Log.d("ASCSDK", "Video ================= onAdSuccess");
                ASCSDK.getInstance().setUserAdInfo(3, 1);
                isLoadVideo = true;
            }

            @Override
            public void onAdFailed(String s) {
                Log.d("ASCSDK", "Video ================= onAdFailed" + s);
                isLoadVideo = false;
                // Two delayed reloads 3000 ms apart over the instance's life; later failures only
                // clear isLoadVideo.
                if (videoRetries<2){
                    videoRetries++;
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            fetchVideo();
                        }
                    }, 3000);
                }
            }

            @Override
            public void onVideoPlayStart() {
                Log.d("ASCSDK", "Video ================= onVideoPlayStart");
            }

            @Override
            public void onVideoPlayComplete() {
                Log.d("ASCSDK", "Video ================= onVideoPlayComplete");
                ASCSDK.getInstance().setUserAdInfo(3, 2);
                // A completed video reports "1". The later onVideoPlayClose then reports nothing,
                // so the receiver of code 36 sees one result per video.
                isVideoOk = true;
                showVideoFlag(isVideoOk);
            }

            @Override
            public void onVideoPlayError(String s) {
                Log.d("ASCSDK", "Video ================= onVideoPlayError" + s);
                isVideoOk = false;
                // An error reports "0" at once and leaves isVideoOk false, so the close callback
                // that follows reports "0" too.
                showVideoFlag(isVideoOk);
            }

            @Override
            public void onAdClick(long l) {
                Log.d("ASCSDK", "Video ================= onAdClick");
                ASCSDK.getInstance().setUserAdInfo(3, 3);
            }

            @Override
            public void onVideoPlayClose(long l) {
                Log.d("ASCSDK", "Video ================= onVideoPlayClose");
                 // A close without a completed video reports "0"; then isVideoOk is reset so the
                 // next video starts from false.
                 if (!isVideoOk) {
                     showVideoFlag(isVideoOk);
                 }
                 isVideoOk = false;
            }

            @Override
            public void onLandingPageOpen() {
                Log.d("ASCSDK", "Video ================= onLandingPageOpen");
            }

            @Override
            public void onLandingPageClose() {
                Log.d("ASCSDK", "Video ================= onLandingPageClose");

            }

            @Override
            public void onReward(Object... objects) {
                Log.d("ASCSDK", "Video ================= onReward");
            }
        });
        fetchVideo();
    }

    public void fetchVideo() {
        Log.d("ASCSDK", "fetchVideo ================= ");

        mRewardVideoAd.loadAd();
    }

    /**
     * Plays only when a video is loaded; if none is, nothing is shown and no load is started here,
     * unlike getVideoFlag.
     */
    public void showVideo() {
        if(!ASCSDK.getInstance().getAdInfoMsg("ad_video",open_flag)){ return; }
        Log.d("ASCSDK", "showVideo ================= ");
        if (isLoadVideo){
            mRewardVideoAd.showAd();
        }
    }

    /**
     * Returns false when the video switch is off; otherwise reports whether a video is loaded and,
     * if not, posts a load to the main thread so a later call may return true.
     */
    public boolean getVideoFlag() {
        Log.d("ASCSDK", "getVideoFlag ================= "+ isLoadVideo);
        if(!ASCSDK.getInstance().getAdInfoMsg("ad_video")){
            return false;
        }else{
            if (!isLoadVideo) {
                ASCSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        fetchVideo();
                    }
                });
            }

            return isLoadVideo;
        }
    }

    /**
     * Every outcome clears the loaded flag, sends "1" or "0" under CODE_VIDEO_RESULT and starts
     * loading the next video, so one show is followed by one reload.
     */
    public void showVideoFlag(boolean flag) {
        Log.d("ASCSDK", "showVideoFlag ================= ");
        isLoadVideo = false;
        ASCSDK.getInstance().onResult(ASCSDK.CODE_VIDEO_RESULT, flag ? "1" : "0");
        fetchVideo();

    }

    // type 1 draws a new choice between interstitial, splash and native; other types reuse the last draw
    public boolean isOpenForRatio(int type){
        boolean result = false;
        // Substitution needs the combine switch on and a non-empty ratio string; otherwise this
        // returns false and interstitials are used as usual.
        if(ASCAd.getInstance().getIntersCombineFlag() && !ASCAd.getInstance().getIntersCombineRadio().equals("")){
            if(type == 1){
                // The ratio is expected as three colon-separated integers; a non-numeric part
                // makes parseInt throw NumberFormatException, and fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String[] radioKeys = ASCAd.getInstance().getIntersCombineRadio().split(":");
                int radioKey0 = Integer.parseInt(radioKeys[0]);
                int radioKey1 = Integer.parseInt(radioKeys[1]);
                int radioKey2 = Integer.parseInt(radioKeys[2]);
                // The splash and native weights are zeroed when their switches are off; for
                // example "60:30:10" with splash on and native off draws with weights 60, 30 and
                // 0.
                String randomType = wr.getRandomForInters(radioKey0, ( ASCSDK.getInstance().getAdInfoMsg("ad_splash") ? radioKey1 : 0 ), ( ASCSDK.getInstance().getAdInfoMsg("ad_nativeSwitch") ? radioKey2 : 0 ));
                if(randomType.equals("A")){
                    save_type = 0;
                    save_back = false;
                }else if(randomType.equals("B")){
                    save_type = 1;
                    save_back = true;
                }else if(randomType.equals("C")){
                    save_type = 2;
                    // A native substitute counts only if a native ad is ready for the current
                    // index; if not, save_back is false and showInters falls back to the
                    // interstitial.
                    save_back = ASCAdNative.getInstance().getNativeFlag("native_" + ASCSDK.getInstance().getNativeIndex());
                }
            }
            result = save_back;
        }
        return result;
    }

    /**
     * Runs from the activity's onDestroy; each ad is destroyed only if created, and the banner
     * container is removed from the window manager before its reference is dropped.
     */
    public void onDestroyAD() {

        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }

        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }

        if (mBannerView != null) {
            mWindowManager.removeView(mBannerView);
            mBannerView = null;
        }

        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }

        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
        // The SDK is shut down after all ad objects have been destroyed.
        MobAdManager.getInstance().exit(ASCSDK.getInstance().getContext());
    }
}
