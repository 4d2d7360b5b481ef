package com.qq.e.comm.plugin.util;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public class a1 {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
