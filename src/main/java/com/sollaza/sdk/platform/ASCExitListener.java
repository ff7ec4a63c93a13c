/*
 * ASCPlatform.exitSDK calls it at once, so the game's exit runs immediately.
 */
package com.sollaza.sdk.platform;

public interface ASCExitListener {

    void onGameExit();
}
