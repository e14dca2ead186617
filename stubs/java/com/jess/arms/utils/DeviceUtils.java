// Stand-in for MVPArms' DeviceUtils: only the members this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * versionName of this app from the PackageManager; "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
