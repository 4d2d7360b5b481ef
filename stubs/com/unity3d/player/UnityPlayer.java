package com.unity3d.player;

import android.util.Log;

/** Stand-in for the game engine's player (the engine is not rebuilt): logs each message sent to the engine. */
public class UnityPlayer {

    public static void UnitySendMessage(String object, String method, String argument) {
        Log.i("Unity", "UnitySendMessage " + object + "." + method + "(" + argument + ")");
    }
}
