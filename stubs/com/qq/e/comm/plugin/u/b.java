package com.qq.e.comm.plugin.u;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the ad SDK's full-screen presenter. */
public class b {

    private final Context context;
    private final com.qq.e.comm.plugin.d0.e data;
    public String exposedId;
    public boolean y;
    public boolean u;

    public b(Context context, com.qq.e.comm.plugin.d0.e data) {
        this.context = context;
        this.data = data;
    }

    /** The default ad view: a frame whose first child is the ad's content. */
    public View l() {
        FrameLayout frame = new FrameLayout(context);
        TextView content = new TextView(context);
        content.setText(data.image);
        frame.addView(content);
        return frame;
    }

    public void a(String exposedId) {
        this.exposedId = exposedId;
        Log.i("b", "exposed " + exposedId);
    }

    public boolean y() {
        return y;
    }

    public boolean u() {
        return u;
    }
}
