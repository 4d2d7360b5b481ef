package com.qq.e.comm.plugin.d;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's exposure registry: an id for each registered view. */
public class a_2 {

    private static final a_2 instance = new a_2();
    private final Map<View, String> ids = new HashMap<>();
    private int count;

    public static a_2 a() {
        return instance;
    }

    public void a(View view, com.qq.e.comm.plugin.d0.e data) {
        ids.put(view, data.e0() + "#" + ++count);
    }

    public String a(View view) {
        return ids.get(view);
    }

    public void b(View view) {
        ids.remove(view);
    }
}
