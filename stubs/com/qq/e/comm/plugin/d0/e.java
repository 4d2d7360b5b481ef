package com.qq.e.comm.plugin.d0;

import java.io.Serializable;

/** Stand-in for the ad SDK's ad data: what the SDK hands its full-screen activity. */
public class e implements Serializable {

    public final String posId;
    public final String url;
    public final String image;
    public final boolean video;
    public final long duration;
    public int renderType;

    public e(String posId, String url, String image, boolean video, long duration) {
        this.posId = posId;
        this.url = url;
        this.image = image;
        this.video = video;
        this.duration = duration;
    }

    public boolean X0() {
        return video;
    }

    public String f() {
        return url;
    }

    public void b(int renderType) {
        this.renderType = renderType;
    }

    public String e0() {
        return posId;
    }
}
