// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb), written from this app's callers:
// only how links to other apps are handled is named.
package com.just.agentweb;

public class DefaultWebClient extends WebViewClient {

    /** What happens when a page links to another app. */
    public enum OpenOtherPageWays {
        /** Ask the user first. */
        ASK
    }
}
