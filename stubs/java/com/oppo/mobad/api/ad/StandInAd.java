/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): what
 * every stand-in ad shares. Each answer comes on the main thread; a null or empty position id
 * makes a load fail.
 */
package com.oppo.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

abstract class StandInAd {

    static final String NO_POSITION_ID = "no position id";

    protected final String posId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    StandInAd(String posId) {
        this.posId = posId;
    }

    /**
     * Answers a load on the main thread: failed for a missing position id, loaded otherwise.
     */
    void load() {
        post(new Runnable() {
            @Override
            public void run() {
                if (posId == null || posId.isEmpty()) {
                    failed(NO_POSITION_ID);
                } else {
                    loaded();
                }
            }
        }, 0);
    }

    abstract void loaded();

    abstract void failed(String msg);

    void post(Runnable answer, long delayMillis) {
        mainHandler.postDelayed(answer, delayMillis);
    }

    /**
     * Drops the answers that are still to come.
     */
    public void destroyAd() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
