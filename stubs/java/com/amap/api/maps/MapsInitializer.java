// Plain stand-in for AMap 3D map's MapsInitializer (com.amap.api.maps), written from this app's
// callers: records the privacy-notice answers the map SDK asks for.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    private static boolean sPrivacyContains = false;
    private static boolean sPrivacyShow = false;
    private static boolean sPrivacyAgree = false;

    /** Whether the app's privacy notice contains the map SDK, and whether it was shown. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyContains = isContains;
        sPrivacyShow = isShow;
    }

    /** Whether the user agreed to the privacy notice. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgree = isAgree;
    }

    public static boolean isPrivacyContains() {
        return sPrivacyContains;
    }

    public static boolean isPrivacyShow() {
        return sPrivacyShow;
    }

    public static boolean isPrivacyAgree() {
        return sPrivacyAgree;
    }
}
