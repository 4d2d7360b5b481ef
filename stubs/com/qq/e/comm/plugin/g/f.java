package com.qq.e.comm.plugin.g;

/** Stand-in for the ad SDK's exposure info. */
public class f {
}
