// Device stand-in for the EZVIZ open SDK's EZOpenSDK (com.videogo.openapi), written from this
// app's callers: no camera is reached; the SDK records its settings (log, P2P, app key, access
// token) and hands out players that record what they play.
package com.videogo.openapi;

import android.app.Application;

public class EZOpenSDK {

    private static final EZOpenSDK sInstance = new EZOpenSDK();
    private static boolean sShowLog = false;
    private static boolean sP2PEnabled = false;

    private Application mApplication;
    private String mAppKey;
    private String mAccessToken;

    private EZOpenSDK() {
    }

    public static void showSDKLog(boolean show) {
        sShowLog = show;
    }

    public static boolean isSDKLogShown() {
        return sShowLog;
    }

    public static void enableP2P(boolean enable) {
        sP2PEnabled = enable;
    }

    public static boolean isP2PEnabled() {
        return sP2PEnabled;
    }

    /** Keeps the application and the app key; a later call replaces them. */
    public static boolean initLib(Application application, String appKey) {
        sInstance.mApplication = application;
        sInstance.mAppKey = appKey;
        return true;
    }

    public static EZOpenSDK getInstance() {
        return sInstance;
    }

    public Application getApplication() {
        return mApplication;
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
