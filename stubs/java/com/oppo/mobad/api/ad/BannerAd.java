/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): a
 * banner whose view is a plain placeholder; a load is ready and shown at once.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.oppo.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StandInAd {

    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        adView = new TextView(activity);
        adView.setText("Banner ad " + posId);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(30, 60, 140));
        adView.setPadding(24, 16, 24, 16);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        load();
    }

    @Override
    void loaded() {
        listener.onAdReady();
        listener.onAdShow();
    }

    @Override
    void failed(String msg) {
        listener.onAdFailed(msg);
    }
}
