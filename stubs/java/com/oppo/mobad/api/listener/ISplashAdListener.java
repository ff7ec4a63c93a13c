/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): a
 * splash ad's events.
 */
package com.oppo.mobad.api.listener;

public interface ISplashAdListener {

    void onAdShow();

    void onAdDismissed();

    void onAdFailed(String msg);
}
