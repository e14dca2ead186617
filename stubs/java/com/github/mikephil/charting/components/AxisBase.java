// Stand-in for MPAndroidChart's AxisBase, written from this app's callers: axis switches, label
// settings, value formatter and the axis range (fixed by the caller or computed from the data).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private float mGranularity = 1f;

    private ValueFormatter mAxisValueFormatter = new ValueFormatter();

    private boolean mCustomAxisMin = false;
    private boolean mCustomAxisMax = false;
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 0f;

    // Nothing reads these back (the renderer stand-in draws nothing).
    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /** null puts back the default number formatter. */
    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter != null ? formatter : new ValueFormatter();
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Fixes the minimum; the data no longer moves it. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Fixes the maximum; the data no longer moves it. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** The maximum follows the data again. */
    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    /**
     * Sets the range from the data's bounds; a fixed minimum or maximum stays. When both ends are
     * equal, each end that is not fixed moves out by 1 so the axis keeps a range.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (min == max) {
            if (!mCustomAxisMin) min -= 1f;
            if (!mCustomAxisMax) max += 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
