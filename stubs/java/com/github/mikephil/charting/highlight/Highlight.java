// Stand-in for MPAndroidChart's Highlight, written from this app's callers: which value of which
// data set is highlighted.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    private final int mDataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
