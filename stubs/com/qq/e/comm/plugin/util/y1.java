package com.qq.e.comm.plugin.util;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the ad SDK's view helper: takes a view out of its parent. */
public class y1 {

    public static void a(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
