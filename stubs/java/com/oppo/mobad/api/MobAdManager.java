/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): its
 * entry point, which only logs init and exit.
 */
package com.oppo.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {

    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.d("MobAdManager", "init appId=" + appId + " debug=" + params.debug);
    }

    public void exit(Context context) {
        Log.d("MobAdManager", "exit");
    }
}
