// Plain stand-in for Umeng's ShareAction (com.umeng.socialize), written from this app's callers:
// no sharing service is reached; share() only counts the shares asked for.
package com.umeng.socialize

import android.app.Activity

class ShareAction(val activity: Activity) {

    /** How many times share() was called. */
    var shareCount = 0
        private set

    fun share() {
        shareCount++
    }
}
