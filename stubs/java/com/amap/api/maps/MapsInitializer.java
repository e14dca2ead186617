// Plain stand-in for AMap 3D map's MapsInitializer (com.amap.api.maps), written from this app's
// callers: takes the privacy-notice answers the map SDK asks for (nothing reads them back).
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    /** Whether the app's privacy notice contains the map SDK, and whether it was shown. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /** Whether the user agreed to the privacy notice. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
