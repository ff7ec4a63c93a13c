/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): an
 * image of a native ad.
 */
package com.oppo.mobad.api.params;

public interface INativeAdFile {

    String getUrl();
}
