/*
 * Holds one activity for the process; the last setContext wins, and getContext returns null before
 * the first.
 */
package com.sollaza.sdk.test;

import android.app.Activity;

/**
 * Keeps the game activity for FloatPopup.
 */
public class Util {

    private static Activity context;

    public static void setContext(Activity activity) {
        context = activity;
    }

    public static Activity getContext() {
        return context;
    }
}
