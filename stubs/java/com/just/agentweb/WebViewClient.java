// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), written from this app's callers: the
// platform WebViewClient under AgentWeb's name.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
