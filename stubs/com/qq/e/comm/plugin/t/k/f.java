package com.qq.e.comm.plugin.t.k;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the ad SDK's top bar: a close button that can be paused. */
public class f extends TextView {

    public interface b_2 {
        void a();

        void b();
    }

    private b_2 listener;
    public boolean paused;
    public boolean stopped;

    public f(Context context, com.qq.e.comm.plugin.d0.e data) {
        super(context);
        setText("Close");
        setOnClickListener(view -> listener.a());
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(ViewGroup container, ViewGroup.LayoutParams params) {
        container.addView(this, params);
        listener.b();
    }

    public void d() {
        paused = true;
    }

    public void g() {
        paused = false;
    }

    public void onDestroy() {
        stopped = true;
    }
}
