// Stand-in for MPAndroidChart's AxisBase, written from this app's callers: axis switches, label
// settings, value formatter and the axis range (fixed by the caller or computed from the data).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private boolean mGridDashed = false;
    private float mGridDashLineLength;
    private float mGridDashSpaceLength;
    private float mGridDashPhase;

    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private boolean mCenterAxisLabels = false;

    private ValueFormatter mAxisValueFormatter = new ValueFormatter();

    private boolean mCustomAxisMin = false;
    private boolean mCustomAxisMax = false;
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 0f;
    private float mAxisRange = 0f;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** Grid lines drawn dashed: lineLength on, spaceLength off, starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashed = true;
        mGridDashLineLength = lineLength;
        mGridDashSpaceLength = spaceLength;
        mGridDashPhase = phase;
    }

    public boolean isGridDashedLineEnabled() {
        return mGridDashed;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** Smallest step between two labels; setting it turns the granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    /** Number of labels; with force they are spread evenly over the whole range. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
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
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Fixes the maximum; the data no longer moves it. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    /** The minimum follows the data again. */
    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    /** The maximum follows the data again. */
    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public float getAxisRange() {
        return mAxisRange;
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
        mAxisRange = Math.abs(max - min);
    }

    /** The label text at the given axis value, from the value formatter. */
    public String getFormattedLabel(float value) {
        return getValueFormatter().getAxisLabel(value, this);
    }
}
