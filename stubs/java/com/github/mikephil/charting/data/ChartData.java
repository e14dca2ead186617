// Stand-in for MPAndroidChart's ChartData, written from this app's callers: the data sets of one
// chart and their common x/y bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    private float mYMax = 0f;
    private float mYMin = 0f;
    private float mXMax = 0f;
    private float mXMin = 0f;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        calcMinMax();
    }

    /** Recomputes each set's bounds and the bounds over all sets. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    /** Bounds over every entry of every set; 0 when there is no entry. */
    public void calcMinMax() {
        boolean any = false;
        float yMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float xMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            any = true;
            yMax = Math.max(yMax, set.getYMax());
            yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax());
            xMin = Math.min(xMin, set.getXMin());
        }
        if (any) {
            mYMax = yMax;
            mYMin = yMin;
            mXMax = xMax;
            mXMin = xMin;
        } else {
            mYMax = mYMin = mXMax = mXMin = 0f;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The set at the index, null when there is none. */
    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) return null;
        return mDataSets.get(index);
    }

    /** The entry a highlight points at: the entry closest to its x in its data set. */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return null;
        return set.getEntryForXValue(highlight.getX());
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
}
