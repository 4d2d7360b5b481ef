/*
 * Builds a plain Activity whose intent carries an e under "ad", wraps it in a_2, and prints the
 * content view tree after each render path. p() runs with a video ad, then q() runs with an ad
 * that has a web page. print walks the tree depth-first, indenting two more spaces per level and
 * marking views that are not visible.
 */
package com.qq.e.comm.plugin.intersitial3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.plugin.d0.e;
import com.qq.e.comm.plugin.u.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The ad SDK's part: starts its full-screen activity with an ad, makes a_2 on it and renders. */
@RunWith(RobolectricTestRunner.class)
public class a_2Example {

    private static a_2 open(e data) {
        // The stubbed base constructor reads the ad from the intent extra "ad", so the extra must
        // be in place before a_2 is constructed.
        return new a_2(Robolectric.buildActivity(Activity.class, new Intent().putExtra("ad", data)).setup().get());
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " id=" + view.getId()
                + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            print(((ViewGroup) view).getChildAt(n), indent + "  ");
        }
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // The image path does not exist, so the image view's posted load fails whenever one is
        // created.
        e video = new e("pos-video", null, "/sdcard/none.png", true, 15000);
        a_2 screen = open(video);
        screen.p();
        print(screen.i, "p(): ");
        screen.u.content.performClick();
        System.out.println("render type " + video.renderType + ", duration " + screen.a(video)
                + ", settings " + Arrays.toString(((i) screen.o()).values));

        a_2 web = open(new e("pos-web", "https://ad.example/page", "/sdcard/none.png", false, 0));
        web.q();
        // Idling runs the posted image load, whose failure is what decides the web view's
        // visibility and whether the screen closes.
        shadowOf(Looper.getMainLooper()).idle();
        print(web.i, "q(): ");
        System.out.println("closing: " + web.d_3.isFinishing());
        web.onDestroy();
    }
}
