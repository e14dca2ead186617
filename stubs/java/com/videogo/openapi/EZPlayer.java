// Device stand-in for the EZVIZ open SDK's EZPlayer (com.videogo.openapi), written for the
// monitor play screen: no video is decoded; the player records which camera it plays and whether
// it is playing.
package com.videogo.openapi;

import android.view.SurfaceHolder;

public class EZPlayer {

    private final String mDeviceSerial;
    private final int mCameraNo;
    private boolean mPlaying = false;
    private boolean mReleased = false;

    EZPlayer(String deviceSerial, int cameraNo) {
        mDeviceSerial = deviceSerial;
        mCameraNo = cameraNo;
    }

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public int getCameraNo() {
        return mCameraNo;
    }

    /** The surface the video goes to; nothing is drawn on it. */
    public void setSurfaceHold(SurfaceHolder holder) {
    }

    /** Starts live play; a released player does not play again. */
    public boolean startRealPlay() {
        if (mReleased) return false;
        mPlaying = true;
        return true;
    }

    /** Stops play and frees the player. */
    public void release() {
        mPlaying = false;
        mReleased = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
