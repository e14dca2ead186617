// Stand-in for MPAndroidChart's DataSet (with its BaseDataSet part), written from this app's
// callers: a labelled list of entries with its colours and its x/y bounds.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected List<T> mValues;
    private String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private List<GradientColor> mGradientColors;

    private float mYMax = 0f;
    private float mYMin = 0f;
    private float mXMax = 0f;
    private float mXMin = 0f;

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<T>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public List<T> getValues() {
        return mValues;
    }

    /** Replaces the entries and recomputes the bounds. */
    public void setValues(List<T> values) {
        mValues = values != null ? values : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    /** Bounds over all entries; 0 when there is none. */
    public void calcMinMax() {
        if (mValues.isEmpty()) {
            mYMax = mYMin = mXMax = mXMin = 0f;
            return;
        }
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) continue;
            mYMax = Math.max(mYMax, e.getY());
            mYMin = Math.min(mYMin, e.getY());
            mXMax = Math.max(mXMax, e.getX());
            mXMin = Math.min(mXMin, e.getX());
        }
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** The entry whose x is closest to the given x, null when the set is empty. */
    public T getEntryForXValue(float xValue) {
        T closest = null;
        float best = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) continue;
            float d = Math.abs(e.getX() - xValue);
            if (d < best) {
                best = d;
                closest = e;
            }
        }
        return closest;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public String getLabel() {
        return mLabel;
    }

    /** The first colour of the set. */
    public int getColor() {
        return mColors.get(0);
    }

    /** Makes the given colour the only colour of the set. */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public List<GradientColor> getGradientColors() {
        return mGradientColors;
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors;
    }

    /** Nothing reads it back (the renderer stand-in draws nothing). */
    public void setDrawValues(boolean enabled) {
    }
}
