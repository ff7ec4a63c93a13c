/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): the
 * events that banner and interstitial ads share.
 */
package com.oppo.mobad.api.listener;

public interface IBaseAdListener {

    void onAdReady();

    void onAdShow();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdClose();
}
