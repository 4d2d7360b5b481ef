package com.qq.e.comm.plugin.u;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Stand-in for the ad SDK's web view part. */
public class c {

    public final WebView webView;

    public c(Context context) {
        webView = new WebView(context);
    }

    public View a() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void a(ViewGroup container) {
        container.addView(webView);
    }

    public void a(boolean shown) {
        webView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
