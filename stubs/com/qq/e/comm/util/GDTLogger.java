package com.qq.e.comm.util;

import android.util.Log;

/** Stand-in for the ad SDK's public logger. */
public class GDTLogger {

    public static void e(String message) {
        Log.e("GDTLogger", message);
    }
}
