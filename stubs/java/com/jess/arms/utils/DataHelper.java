// Stand-in for MVPArms' DataHelper: only the members this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small values in the app's SharedPreferences; whole objects (Serializable) as files in the app's
 * files dir.
 */
public final class DataHelper {
    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * null when the key was never set.
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * -1 when the key was never set.
     */
    public static int getIntergerSF(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    private static File deviceFile(Context context, String key) {
        return new File(context.getFilesDir(), key);
    }

    /**
     * Writes the object (it must be Serializable) to the file named key; false when that fails.
     */
    public static boolean saveDeviceData(Context context, String key, Object device) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(deviceFile(context, key)))) {
            out.writeObject((Serializable) device);
            return true;
        } catch (IOException | ClassCastException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The object saved under key, or null when none was saved (or it cannot be read back).
     */
    public static Object getDeviceData(Context context, String key) {
        File file = deviceFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
