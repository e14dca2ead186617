// Device stand-in for the EZVIZ open SDK's EZOpenSDK (com.videogo.openapi), written from this
// app's callers: no camera is reached; the SDK records its app key and access token and hands out
// players that record what they play.
package com.videogo.openapi;

import android.app.Application;

public class EZOpenSDK {

    private static final EZOpenSDK sInstance = new EZOpenSDK();

    private String mAppKey;
    private String mAccessToken;

    private EZOpenSDK() {
    }

    // Nothing reads these back.
    public static void showSDKLog(boolean show) {
    }

    public static void enableP2P(boolean enable) {
    }

    /** Keeps the app key; a later call replaces it. */
    public static boolean initLib(Application application, String appKey) {
        sInstance.mAppKey = appKey;
        return true;
    }

    public static EZOpenSDK getInstance() {
        return sInstance;
    }

    /** The app key of the last initLib, null before it. */
    public String getAppKey() {
        return mAppKey;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    /** The token players use, null until set. */
    public String getEZAccessToken() {
        return mAccessToken;
    }

    /** A player for one camera (channel) of a device. */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }
}
