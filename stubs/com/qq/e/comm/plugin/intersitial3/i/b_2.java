package com.qq.e.comm.plugin.intersitial3.i;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's interstitial content holder: a click on the
 * content is reported as position 1, source type 2 for the image view and 1 for the default view.
 */
public class b_2 {

    public interface a_2 {
        void a(int clickPos, int covertSourType);

        void a(com.qq.e.comm.plugin.g.f info);

        long a(com.qq.e.comm.plugin.d0.e data);
    }

    public View content;
    private a_2 listener;

    public b_2(Context context) {
    }

    public void a(View content, com.qq.e.comm.plugin.u.c web, boolean image, boolean fullClick) {
        this.content = content;
        content.setOnClickListener(view -> listener.a(1, image ? 2 : 1));
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        listener.a(new com.qq.e.comm.plugin.g.f());
    }
}
