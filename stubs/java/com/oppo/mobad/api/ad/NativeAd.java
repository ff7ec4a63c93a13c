/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): a
 * native ad load that answers with one ad, named after its position id, with one image.
 */
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd extends StandInAd {

    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    void loaded() {
        listener.onAdSuccess(Collections.<INativeAdData>singletonList(new Data()));
    }

    @Override
    void failed(String msg) {
        listener.onAdFailed(new NativeAdError(-1, msg));
    }

    private class Data implements INativeAdData {

        @Override
        public String getTitle() {
            return "Native ad " + posId;
        }

        @Override
        public String getDesc() {
            return "Stand-in native ad for position " + posId;
        }

        @Override
        public int getCreativeType() {
            return 0;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.<INativeAdFile>singletonList(new INativeAdFile() {
                @Override
                public String getUrl() {
                    return "http://localhost/native/" + posId + ".png";
                }
            });
        }

        @Override
        public List<INativeAdFile> getIconFiles() {
            return null;
        }

        @Override
        public INativeAdFile getLogoFile() {
            return null;
        }

        @Override
        public boolean isAdValid() {
            return true;
        }

        @Override
        public void onAdShow(View view) {
            Log.d("NativeAd", "onAdShow " + posId);
        }

        @Override
        public void onAdClick(View view) {
            Log.d("NativeAd", "onAdClick " + posId);
        }
    }
}
