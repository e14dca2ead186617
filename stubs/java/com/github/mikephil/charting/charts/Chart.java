// Stand-in for MPAndroidChart's Chart, written from this app's callers: a View that keeps the
// chart's data, x axis, legend, description, marker and view port. Its renderer is a stand-in
// that draws nothing (the View's own onDraw), so animations only ask for a redraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    /** Sets the data and rebuilds the axes from the data. */
    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Rebuilds the axes from the data's bounds; nothing happens without data. */
    public abstract void notifyDataSetChanged();

    /** Drops the data. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    // Nothing reads these back (the renderer stand-in draws nothing).
    public void setTouchEnabled(boolean enabled) {
    }

    public void setNoDataText(String text) {
    }

    public void setNoDataTextColor(int color) {
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra space around the chart's content, in dp (nothing reads it back). */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    /** The renderer stand-in draws nothing, so there is no animation: only a redraw is asked. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /**
     * Highlights the entry of the given data set whose x is closest to x, and hands it to the
     * marker (refreshContent) when there is one and markers are on. A data set index outside the
     * data, or no entry there, highlights nothing.
     */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null);
        } else {
            highlightValue(new Highlight(x, dataSetIndex));
        }
    }

    /** Highlights the entry the highlight points at; null highlights nothing. */
    public void highlightValue(Highlight highlight) {
        Entry e = null;
        if (highlight != null && mData != null) {
            e = mData.getEntryForHighlight(highlight);
        }
        if (e != null && mMarker != null && mDrawMarkers) {
            mMarker.refreshContent(e, new Highlight(e.getX(), highlight.getDataSetIndex()));
        }
        invalidate();
    }
}
