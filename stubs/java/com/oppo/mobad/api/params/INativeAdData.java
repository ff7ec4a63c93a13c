/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): one
 * loaded native ad, which the app lays out itself.
 */
package com.oppo.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {

    String getTitle();

    String getDesc();

    int getCreativeType();

    List<INativeAdFile> getImgFiles();

    List<INativeAdFile> getIconFiles();

    INativeAdFile getLogoFile();

    boolean isAdValid();

    void onAdShow(View view);

    void onAdClick(View view);
}
