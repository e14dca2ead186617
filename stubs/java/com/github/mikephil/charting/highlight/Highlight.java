// Stand-in for MPAndroidChart's Highlight, written from this app's callers: which value of which
// data set is highlighted.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    private float mY = Float.NaN;
    private final int mDataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + mX + ", y: " + mY + ", dataSetIndex: " + mDataSetIndex;
    }
}
