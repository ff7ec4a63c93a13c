package com.sollaza.sdk;

/**
 * The splash activity for a game in landscape; the manifest sets its orientation.
 */
public class OppoLandSplashActivity extends OppoSplashActivity {
}
