package com.qq.e.comm.plugin.b;

/** Stand-in for the ad SDK's ad types. */
public enum f {
    INTERSTITIAL3_FULL
}
