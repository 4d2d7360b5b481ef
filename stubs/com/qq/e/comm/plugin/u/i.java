package com.qq.e.comm.plugin.u;

import android.content.Context;

/** Stand-in for the ad SDK's full-screen settings: holds what it is built from. */
public class i extends d {

    public final Object[] values;

    public i(Context context, com.qq.e.comm.plugin.d0.e data, int orientation, boolean adKeyL, long duration,
             boolean mute, boolean web, int skip, int videoMaxPlayTime) {
        values = new Object[]{context, data, orientation, adKeyL, duration, mute, web, skip, videoMaxPlayTime};
    }
}
