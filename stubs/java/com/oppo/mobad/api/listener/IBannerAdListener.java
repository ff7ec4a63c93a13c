/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): a
 * banner ad's events.
 */
package com.oppo.mobad.api.listener;

public interface IBannerAdListener extends IBaseAdListener {
}
