/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): a
 * splash that shows its title and description in the activity and is dismissed after a few
 * seconds.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class SplashAd extends StandInAd {

    static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final ISplashAdListener listener;
    private final SplashAdParams params;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(posId);
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        load();
    }

    @Override
    void loaded() {
        TextView view = new TextView(activity);
        view.setText(params.getTitle() + "\n" + params.getDesc());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.WHITE);
        activity.setContentView(view);
        listener.onAdShow();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, SHOW_MILLIS);
    }

    @Override
    void failed(String msg) {
        listener.onAdFailed(msg);
    }
}
