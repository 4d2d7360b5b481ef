/*
 * Full-screen interstitial view that rebuilds its container i in one of two ways. When x is false
 * it reuses the view returned by e_3.l() and wraps it in a RelativeLayout with two extra views.
 * When x is true it builds an image view whose load error sets y. p() starts the non-image build
 * when o is false, and q() switches to the image build once after a render failure. u and v_3 are
 * created lazily and kept across rebuilds, and the lifecycle methods forward to v_3 and unregister
 * g and w.
 */
package com.qq.e.comm.plugin.intersitial3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.comm.plugin.i0.v;
import com.qq.e.comm.plugin.u.i;
import com.qq.e.comm.plugin.util.a1;
import com.qq.e.comm.plugin.util.y1;
import com.qq.e.comm.util.GDTLogger;
import com.unity3d.player.R;

public class a_2 extends com.qq.e.comm.plugin.u.e implements com.qq.e.comm.plugin.intersitial3.i.b_2.a_2 {

    /**
     * Tag passed to a1.a in the log calls below.
     */
    public static final String z = "a";
    public com.qq.e.comm.plugin.intersitial3.i.b_2 u;
    public com.qq.e.comm.plugin.t.k.f v_3;
    public View w;
    /**
     * Selects the image path in v(). It is set only by q() and never reset here.
     */
    public boolean x;
    /**
     * Set by an image load error. Afterwards v_3's b() callback and a(info) skip their work, and
     * q() will not retry.
     */
    public boolean y;

    public a_2(Activity activity) {
        super(activity);
    }

    /**
     * Clears i and builds it again on each call, and does nothing while o is true. j is reloaded
     * with f_3.f() and attached first, then the content for the chosen path, then u is configured,
     * and v_3 is attached last.
     */
    private void v() {
        if (o) {
            return;
        }

        i.removeAllViews();
        if (j != null) {
            y1.a(j.a());
            j.loadUrl(f_3.f());
            j.a(i);
        }

        if (x) {
            // With j present, a load error calls j.a(false) and then u.a(). Without j, the error
            // is logged and c() runs.
            g = new com.qq.e.comm.plugin.intersitial3.i.a_2(d_3, f_3, new com.qq.e.comm.plugin.intersitial3.i.a_2.d() {
                @Override
                public void a(int errorCode, Exception e) {
                    a_2.this.y = true;
                    if (a_2.this.j != null) {
                        a_2.this.j.a(false);
                        if (a_2.this.u != null) {
                            a_2.this.u.a();
                        }
                    } else {
                        a1.a(a_2.z, "native image load error");
                        GDTLogger.e("插屏全屏图文广告展示失败");
                        a_2.this.c();
                    }
                }
            });
            // Each path sets its own value through f_3.b (10 here, 2 below) before registering its
            // view with com.qq.e.comm.plugin.d.a_2.
            f_3.b(10);
            com.qq.e.comm.plugin.d.a_2.a().a(g, f_3);
            i.addView(g);
        }

        if (!x) {
            g = e_3.l();
            if (g != null) {
                y1.a(g);
                // Only the first child of g is registered and given the id. If g has no children,
                // w is null and nothing is registered.
                w = ((ViewGroup) g).getChildAt(0);
                if (w != null) {
                    f_3.b(2);
                    com.qq.e.comm.plugin.d.a_2.a().a(w, f_3);
                    w.setId(R.raw.bundled_cert);
                }
            }
        }

        RelativeLayout relativeLayout = new RelativeLayout(d_3);
        // g goes into the wrapper only on the non-image path. On the image path it was already
        // added straight to i.
        if (!x && g != null) {
            relativeLayout.addView(g);
        }

        // Created once and reused, so a second v() call reconfigures the same u.
        if (u == null) {
            u = new com.qq.e.comm.plugin.intersitial3.i.b_2(d_3);
        }
        // u receives g itself on the image path and the wrapper layout otherwise.
        u.a(
                x ? g : relativeLayout,
                j, x, false);
        u.a(this);

        if (!x) {
            relativeLayout.addView(com.qq.e.comm.plugin.intersitial3.i.a_2.b(d_3, f_3));
            relativeLayout.addView(com.qq.e.comm.plugin.intersitial3.i.a_2.a(d_3, f_3));
            i.addView(relativeLayout);
        }

        // Created once. Its a() callback calls c(), and b() calls u.a() unless an image load error
        // already happened.
        if (v_3 == null) {
            v_3 = new com.qq.e.comm.plugin.t.k.f(d_3, f_3);
            v_3.a(new com.qq.e.comm.plugin.t.k.f.b_2() {
                @Override
                public void a() {
                    a_2.this.c();
                }

                @Override
                public void b() {
                    if (a_2.this.u != null && !a_2.this.y) {
                        a_2.this.u.a();
                    }
                }
            });
        }
        v_3.bringToFront();
        v_3.a(i, r_2);
    }


    @Override
    public void a(int clickPos, int covertSourType) {
        v.b(clickPos, new com.qq.e.comm.plugin.i0.d().a(com.qq.e.comm.plugin.b.f.INTERSTITIAL3_FULL), Integer.valueOf(covertSourType));
    }


    @Override
    public long a(com.qq.e.comm.plugin.d0.e data) {
        // Returns -1 unless data.X0() is true.
        if (data.X0()) {
            return com.qq.e.comm.plugin.s.b_2.c(data);
        }
        return -1;
    }

    @Override
    public void a(com.qq.e.comm.plugin.g.f info) {
        // Skipped after an image load error. Otherwise the lookup uses g on the image path and w
        // on the other.
        if (!y) {
            e_3.a(com.qq.e.comm.plugin.d.a_2.a().a(x ? g : w));
        }
    }

    @Override
    public void c(boolean preventForceResume) {
        // Forwarded to the base class only while o is true.
        if (o) {
            super.c(preventForceResume);
        }
    }

    @Override
    public int d() {
        return 4;
    }

    @Override
    public void g() {
        // Like c(boolean), this reaches the base only while o is true.
        if (o) {
            super.g();
        }
    }

    @Override
    public void j() {
        // Runs the base j() when o is true or when f_3.f(), the value v() loads into j, is
        // non-empty.
        if (o || !TextUtils.isEmpty(f_3.f())) {
            super.j();
        }
    }

    @Override
    public com.qq.e.comm.plugin.u.d o() {
        // An adKey equal to "l" makes the fourth constructor argument true. The last argument
        // comes from a lookup with "ifsvmpt", f_3.e0() and 5000.
        String adKey = com.qq.e.comm.plugin.a0.a_2.d().c().q();
        return new i(d_3, f_3, k, "l".equals(adKey),
                a(f_3), com.qq.e.comm.plugin.intersitial2.l.e.b(), com.qq.e.comm.plugin.intersitial2.l.e.a(f_3),
                com.qq.e.comm.plugin.intersitial2.l.e.b(f_3.e0()),
                com.qq.e.comm.plugin.a0.a_2.d().f().a("ifsvmpt", f_3.e0(),
                        5000));
    }

    @Override
    public void onDestroy() {
        // Both w and g are unregistered when present, so views from either path are released.
        super.onDestroy();
        if (w != null) {
            com.qq.e.comm.plugin.d.a_2.a().b(w);
        }
        if (g != null) {
            com.qq.e.comm.plugin.d.a_2.a().b(g);
        }
        if (v_3 != null) {
            v_3.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (v_3 != null) {
            v_3.d();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (v_3 != null) {
            v_3.g();
        }
    }

    @Override
    public void p() {
        // When o is true, only d(false) can run, and only if j exists and e_3.y() or e_3.u()
        // holds. Otherwise v() builds the non-image view unless x is already set.
        super.p();
        if (o) {
            if (e_3.y() || e_3.u()) {
                if (j != null) {
                    d(false);
                }
            }
        } else {
            if (!x) {
                v();
            }
        }
    }

    @Override
    public void q() {
        // Falls back to the image path at most once: x becomes true, and a set x or y blocks any
        // later retry.
        super.q();
        a1.a(z, "onRenderFail");
        if (!x && !y) {
            x = true;
            v();
        }
    }
}
