// Stand-in for AgentWeb (com.just.agentweb), written from this app's callers: the builder chain
// puts a real android.webkit.WebView (the given one, or a new one) into the given parent with the
// given clients, and go(url) loads the url in it. The progress indicator is not drawn.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {

    /** How strictly pages may reach the app (not enforced). */
    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Loads the url in the web view; a null url loads nothing. */
    public AgentWeb go(String url) {
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return this;
    }

    /** One builder for the whole chain the app calls. */
    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private android.webkit.WebViewClient mWebViewClient;
        private android.webkit.WebChromeClient mWebChromeClient;
        private WebView mWebView;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        /** The web view is added to this parent with these layout params. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /** The indicator is not drawn. */
        public AgentBuilder useDefaultIndicator(int color) {
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        // Nothing reads these back.
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /** Use this web view instead of a new one. */
        public AgentBuilder setWebView(WebView webView) {
            mWebView = webView;
            return this;
        }

        /** Makes the web view (if none was given), sets its clients and adds it to the parent. */
        public PreAgentWeb createAgentWeb() {
            WebView webView = mWebView != null ? mWebView : new WebView(mActivity);
            webView.setWebViewClient(mWebViewClient != null ? mWebViewClient : new android.webkit.WebViewClient());
            if (mWebChromeClient != null) {
                webView.setWebChromeClient(mWebChromeClient);
            }
            if (mParent != null) {
                if (mLayoutParams != null) {
                    mParent.addView(webView, mLayoutParams);
                } else {
                    mParent.addView(webView);
                }
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    /** The built AgentWeb before its first page. */
    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            return mAgentWeb.go(url);
        }
    }
}
