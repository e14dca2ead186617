package com.zenvevel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ScrollWebView extends WebView {

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Links open in this view, not in a browser.
    public void webViewClient() {
        setWebViewClient(new WebViewClient());
    }
}
