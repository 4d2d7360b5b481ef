package com.qq.e.comm.plugin.i0;

import android.util.Log;

/** Stand-in for the ad SDK's event reporter: logs each event with its values. */
public class v {

    public static void b(int event, d params, Integer value) {
        Log.i("v", "event " + event + " " + params.adType + " " + value);
    }
}
