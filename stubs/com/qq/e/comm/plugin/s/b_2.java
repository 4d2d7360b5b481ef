package com.qq.e.comm.plugin.s;

/** Stand-in for the ad SDK's video helper. */
public class b_2 {

    public static long c(com.qq.e.comm.plugin.d0.e data) {
        return data.duration;
    }
}
