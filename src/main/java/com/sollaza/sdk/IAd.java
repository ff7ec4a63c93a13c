package com.sollaza.sdk;

/**
 * An ad plug-in for banner, interstitial, splash and rewarded video, created by ASCAd.
 */
public interface IAd {

    boolean isSupportMethod(String methodName);

    void initBanner();

    void loadBanner();

    void showBanner();

    void hideBanner();

    boolean getBannerFlag();

    void initInters();

    void fetchInters();

    void showInters();

    boolean getIntersFlag();

    void initSplash();

    void fetchSplash();

    void showSplash();

    boolean getSplashFlag();

    void initVideo();

    void fetchVideo();

    void showVideo();

    boolean getVideoFlag();
}
