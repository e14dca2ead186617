// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb), written from this app's callers: the
// platform WebChromeClient under AgentWeb's name.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
