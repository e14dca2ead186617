// Plain stand-in for Umeng's ShareAction (com.umeng.socialize), written from this app's callers:
// no sharing service is reached; share() does nothing.
package com.umeng.socialize

class ShareAction {

    fun share() {
    }
}
