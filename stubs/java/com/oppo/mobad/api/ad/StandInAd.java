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

    boolean hasNoPosId() {
        return posId == null || posId.isEmpty();
    }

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
