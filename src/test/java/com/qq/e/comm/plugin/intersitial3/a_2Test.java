/*
 * Checks a_2 against the stubbed ad SDK. Each test opens a plain Activity holding an e under "ad"
 * and drives a_2's render, click, exposure, lifecycle, guard and settings methods. It then reads
 * back the content view, e's render type, the shared exposure registry and log lines.
 */
package com.qq.e.comm.plugin.intersitial3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.plugin.d0.e;
import com.qq.e.comm.plugin.t.k.f;
import com.qq.e.comm.plugin.u.i;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {

    /**
     * The single shared registry maps a registered view to "posId#n" and forgets it on removal, so
     * a null lookup means the view was never registered or was released.
     */
    private static final com.qq.e.comm.plugin.d.a_2 registry = com.qq.e.comm.plugin.d.a_2.a();
    private Activity activity;

    private a_2 open(e data) {
        // The activity is kept in a field so tests can check isFinishing after a close.
        activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("ad", data)).setup().get();
        return new a_2(activity);
    }

    private static e ad(String url) {
        // The image path never exists, so the image view's posted load always fails with an
        // IOException.
        return new e("pos1", url, "/no/such/image.png", false, 0);
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void renderSuccessWrapsTheContentWithOverlaysAndTheBar() {
        e data = ad(null);
        a_2 screen = open(data);
        screen.p();
        ViewGroup wrapper = (ViewGroup) screen.i.getChildAt(0);
        assertEquals(3, wrapper.getChildCount());
        assertSame(screen.g, wrapper.getChildAt(0));
        assertSame(screen.v_3, screen.i.getChildAt(1));
        assertEquals(R.raw.bundled_cert, screen.w.getId());
        assertNotNull(registry.a(screen.w));
        // A successful render sets render type 2. A click on the bar finishes the activity through
        // the bar's listener.
        assertEquals(2, data.renderType);
        screen.v_3.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void renderWithoutDefaultViewStillShowsTheBar() {
        e data = ad(null);
        a_2 screen = open(data);
        screen.e_3 = new com.qq.e.comm.plugin.u.b(activity, data) {
            public View l() { return null; }
        };
        screen.p();
        assertSame(screen.v_3, screen.i.getChildAt(1));
    }

    @Test
    public void renderFailureShowsTheImageViewOnce() {
        e data = ad(null);
        a_2 screen = open(data);
        // With y set, q() builds no image view. Once cleared, the image view is built, placed
        // first in the content view and registered, with render type 10. A second q() and a later
        // p() then change nothing: same view, two children, type still 10.
        screen.y = true;
        screen.q();
        assertNull(screen.g);
        screen.y = false;
        screen.q();
        View image = screen.g;
        assertTrue(image instanceof com.qq.e.comm.plugin.intersitial3.i.a_2);
        assertSame(image, screen.i.getChildAt(0));
        assertNotNull(registry.a(image));
        assertEquals(10, data.renderType);
        screen.q();
        screen.p();
        assertSame(image, screen.g);
        assertEquals(2, screen.i.getChildCount());
        assertEquals(10, data.renderType);
    }

    @Test
    public void imageFailureWithoutWebViewClosesTheScreen() {
        a_2 screen = open(ad(null));
        screen.q();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad has no URL, so no web part exists, and the failed load must log and close the
        // screen.
        assertTrue(logged("a", "native image load error"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageFailureWithWebViewHidesItAndStopsExposure() {
        a_2 screen = open(ad("https://ad.example/page"));
        screen.q();
        assertEquals(View.VISIBLE, screen.j.a().getVisibility());
        // exposedId is cleared before idling so the test can prove the failure path does not
        // expose again.
        screen.e_3.exposedId = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.j.a().getVisibility());
        assertFalse(activity.isFinishing());
        assertNull(screen.e_3.exposedId);
    }

    @Test
    public void clickOnTheContentIsReported() {
        a_2 screen = open(ad(null));
        screen.p();
        screen.u.content.performClick();
        // The message follows the stub reporter's format: event, ad type, value.
        assertTrue(logged("v", "event 1 INTERSTITIAL3_FULL 1"));
    }

    @Test
    public void exposureHandsThePresenterTheViewsId() {
        a_2 screen = open(ad(null));
        screen.p();
        assertEquals(registry.a(screen.w), screen.e_3.exposedId);
    }

    @Test
    public void durationOnlyForVideo() {
        a_2 screen = open(ad(null));
        assertEquals(15000, screen.a(new e("pos1", null, null, true, 15000)));
        // Only a video ad yields its duration; any other gives -1.
        assertEquals(-1, screen.a(ad(null)));
    }

    @Test
    public void lifecycleDrivesTheBarAndReleasesTheViews() {
        a_2 screen = open(ad(null));
        screen.p();
        f bar = screen.v_3;
        screen.onPause();
        assertTrue(bar.paused);
        screen.onResume();
        assertFalse(bar.paused);
        screen.onDestroy();
        assertTrue(bar.stopped);
        // onDestroy must also remove w and g from the registry.
        assertNull(registry.a(screen.w));
        assertNull(registry.a(screen.g));
    }

    @Test
    public void baseIsReachedOnlyPastTheGuards() {
        a_2 screen = open(ad(null));
        screen.c(true);
        screen.g();
        screen.j();
        // With o false, c(true), g() and j() must not reach the base, which would log under tag
        // "e".
        assertTrue(ShadowLog.getLogsForTag("e").isEmpty());
        assertEquals(4, screen.d());

        screen.o = true;
        screen.c(true);
        screen.g();
        screen.j();
        assertTrue(logged("e", "c true") && logged("e", "g") && logged("e", "j"));

        a_2 web = open(ad("https://ad.example/page"));
        web.j();
        web.o = true;
        web.e_3.y = true;
        web.p();
        assertEquals(0, web.i.getChildCount());
        // Log lines from both screens add up here, so two "j" lines in total are expected. With o
        // and the presenter's y both set, p() adds nothing to the content view and calls d(false).
        assertEquals(2, ShadowLog.getLogsForTag("e").stream().filter(log -> log.msg.equals("j")).count());
        assertTrue(logged("e", "d false"));
    }

    @Test
    public void settingsComeFromTheAdAndTheSdk() {
        com.qq.e.comm.plugin.a0.a_2 sdk = com.qq.e.comm.plugin.a0.a_2.d();
        a_2 screen = open(new e("pos1", null, null, true, 15000));
        // The settings are changed after open(), so o() must read them when called, not when a_2
        // is built.
        sdk.adKey = "l";
        sdk.settings.put("ifsvmpt.pos1", 3000);
        Object[] values = ((i) screen.o()).values;
        assertEquals(true, values[3]);
        assertEquals(15000L, values[4]);
        // 3000 comes from the position-specific key "ifsvmpt.pos1". Once the settings are cleared,
        // the default 5000 applies.
        assertEquals(3000, values[8]);

        sdk.adKey = null;
        sdk.settings.clear();
        values = ((i) screen.o()).values;
        assertEquals(false, values[3]);
        assertEquals(5000, values[8]);
    }
}
