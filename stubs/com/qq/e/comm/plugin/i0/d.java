package com.qq.e.comm.plugin.i0;

/** Stand-in for the ad SDK's event parameters. */
public class d {

    public com.qq.e.comm.plugin.b.f adType;

    public d a(com.qq.e.comm.plugin.b.f adType) {
        this.adType = adType;
        return this;
    }
}
