/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt here): UnitySendMessage logs
 * the message that it would hand to the engine.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.d("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
    }
}
