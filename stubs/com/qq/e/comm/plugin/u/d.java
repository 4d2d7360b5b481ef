package com.qq.e.comm.plugin.u;

/** Stand-in for the ad SDK's full-screen settings type. */
public class d {
}
