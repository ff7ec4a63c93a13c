/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): a
 * interstitial ad's events.
 */
package com.oppo.mobad.api.listener;

public interface IInterstitialAdListener extends IBaseAdListener {
}
