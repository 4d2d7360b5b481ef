package com.qq.e.comm.plugin.intersitial3.i;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the ad SDK's interstitial image view: it loads the ad's
 * image file after the current work on the main thread, and tells d when that fails.
 */
public class a_2 extends ImageView {

    public interface d {
        void a(int errorCode, Exception e);
    }

    public a_2(Context context, com.qq.e.comm.plugin.d0.e data, d listener) {
        super(context);
        post(() -> {
            try (FileInputStream in = new FileInputStream(data.image)) {
                setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                listener.a(1, e);
            }
        });
    }

    /** The ad mark. */
    public static View b(Context context, com.qq.e.comm.plugin.d0.e data) {
        TextView mark = new TextView(context);
        mark.setText("AD");
        return mark;
    }

    /** The ad's position label. */
    public static View a(Context context, com.qq.e.comm.plugin.d0.e data) {
        TextView label = new TextView(context);
        label.setText(data.e0());
        return label;
    }
}
