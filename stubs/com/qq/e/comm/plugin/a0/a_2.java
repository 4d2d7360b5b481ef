package com.qq.e.comm.plugin.a0;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's settings: the ad key, and settings by name,
 * for one position ("name.posId") or for all.
 */
public class a_2 {

    private static final a_2 instance = new a_2();
    public String adKey;
    public final Map<String, Integer> settings = new HashMap<>();

    public static a_2 d() {
        return instance;
    }

    public a_2 c() {
        return this;
    }

    public a_2 f() {
        return this;
    }

    public String q() {
        return adKey;
    }

    public int a(String name, String posId, int defaultValue) {
        return settings.getOrDefault(name + "." + posId, settings.getOrDefault(name, defaultValue));
    }
}
