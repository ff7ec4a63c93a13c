/*
 * Builds a splash ad from the launching intent's extras as soon as the activity is created. The
 * ad's dismissed and failed callbacks both finish the activity, so the splash closes however the
 * ad ends.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sollaza.sdk.log.Log;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

/**
 * Shows the splash ad for the extras that AdOppoSDK.showSplash puts (title, desc and SplashId),
 * and finishes when it is dismissed or fails.
 */
public class OppoSplashActivity extends Activity {

    private SplashAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // An absent extra is passed on as null.
        SplashAdParams params = new SplashAdParams.Builder()
                .setTitle(intent.getStringExtra("title"))
                .setDesc(intent.getStringExtra("desc"))
                .build();
        // The ad is kept in a field only so that onDestroy can release it.
        mSplashAd = new SplashAd(this, intent.getStringExtra("SplashId"), new ISplashAdListener() {
            @Override
            public void onAdShow() {
                Log.d("ASCSDK", "Splash ================= onAdShow");
            }

            @Override
            public void onAdDismissed() {
                Log.d("ASCSDK", "Splash ================= onAdDismissed");
                finish();
            }

            @Override
            public void onAdFailed(String s) {
                Log.d("ASCSDK", "Splash ================= onAdFailed" + s);
                finish();
            }
        }, params);
    }

    @Override
    protected void onDestroy() {
        // Runs on each destroy, including the one after finish() in onAdDismissed or onAdFailed,
        // so the ad is released on both paths.
        mSplashAd.destroyAd();
        super.onDestroy();
    }
}
