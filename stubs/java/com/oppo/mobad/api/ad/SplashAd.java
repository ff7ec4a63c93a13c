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

    public SplashAd(final Activity activity, String posId, final ISplashAdListener listener,
                    final SplashAdParams params) {
        super(posId);
        post(new Runnable() {
            @Override
            public void run() {
                if (hasNoPosId()) {
                    listener.onAdFailed(NO_POSITION_ID);
                    return;
                }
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
        }, 0);
    }
}
