/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): an
 * interstitial that is ready at once and, shown, closes at once.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StandInAd {

    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        super(posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    void loaded() {
        listener.onAdReady();
    }

    @Override
    void failed(String msg) {
        listener.onAdFailed(msg);
    }

    public void showAd() {
        listener.onAdShow();
        listener.onAdClose();
    }
}
