/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): a
 * rewarded video that loads at once and, shown, plays to its end at once.
 */
package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd extends StandInAd {

    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    void loaded() {
        listener.onAdSuccess();
    }

    @Override
    void failed(String msg) {
        listener.onAdFailed(msg);
    }

    public void showAd() {
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(0);
    }
}
