// Stand-in for MPAndroidChart's MPPointF, written from this app's callers: a plain float point.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public MPPointF() {
    }

    /** Nothing reads the coordinates back (the renderer stand-in draws nothing). */
    public MPPointF(float x, float y) {
    }
}
