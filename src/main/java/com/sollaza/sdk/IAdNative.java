package com.sollaza.sdk;

/**
 * A native ad plug-in, created by ASCAdNative. Tags name the native slots, "native_0" and on.
 */
public interface IAdNative {

    boolean isSupportMethod(String methodName);

    void loadNativeAd(String tag);

    void showNativeAd(String tag);

    void hideNativeAd(String tag);

    boolean getNativeFlag(String tag);

    void setNativePos(String tag, float x, float y);

    void showNativeBanner();

    void hideNativeBanner();

    boolean getNativeBannerEnable();
}
