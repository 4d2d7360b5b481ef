package com.qq.e.comm.plugin.u;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's full-screen ad screen: it builds its parts from
 * the SDK's activity, whose intent holds the ad as "ad", and logs what it is asked to do.
 */
public abstract class e {

    public final Activity d_3;
    public b e_3;
    public final com.qq.e.comm.plugin.d0.e f_3;
    public View g;
    public final ViewGroup i;
    public c j;
    public final int k;
    public boolean o;
    public final ViewGroup.LayoutParams r_2 = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);

    public e(Activity activity) {
        d_3 = activity;
        i = activity.findViewById(android.R.id.content);
        f_3 = (com.qq.e.comm.plugin.d0.e) activity.getIntent().getSerializableExtra("ad");
        e_3 = new b(activity, f_3);
        if (!TextUtils.isEmpty(f_3.f())) {
            j = new c(activity);
        }
        k = activity.getResources().getConfiguration().orientation;
    }

    public abstract int d();

    public abstract d o();

    public void c() {
        Log.i("e", "close");
        d_3.finish();
    }

    public void c(boolean preventForceResume) {
        Log.i("e", "c " + preventForceResume);
    }

    public void d(boolean shown) {
        Log.i("e", "d " + shown);
    }

    public void g() {
        Log.i("e", "g");
    }

    public void j() {
        Log.i("e", "j");
    }

    public void p() {
        Log.i("e", "render success");
    }

    public void q() {
        Log.i("e", "render fail");
    }

    public void onPause() {
        Log.i("e", "pause");
    }

    public void onResume() {
        Log.i("e", "resume");
    }

    public void onDestroy() {
        Log.i("e", "destroy");
    }
}
