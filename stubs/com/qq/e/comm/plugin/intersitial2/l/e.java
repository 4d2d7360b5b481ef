package com.qq.e.comm.plugin.intersitial2.l;

import android.text.TextUtils;

import com.qq.e.comm.plugin.a0.a_2;

/** Stand-in for the ad SDK's interstitial settings. */
public class e {

    public static boolean b() {
        return a_2.d().f().a("ifsmute", null, 0) == 1;
    }

    public static boolean a(com.qq.e.comm.plugin.d0.e data) {
        return !TextUtils.isEmpty(data.f());
    }

    public static int b(String posId) {
        return a_2.d().f().a("ifsskip", posId, 0);
    }
}
