/*
 * Looks up one key in the application's manifest meta-data and returns any stored type as its
 * text.
 */
package com.sollaza.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SDKTools {

    /**
     * The value of key in the application's manifest meta-data, null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An application with no meta-data block gives a null Bundle, and an unknown package
            // gives null below.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
