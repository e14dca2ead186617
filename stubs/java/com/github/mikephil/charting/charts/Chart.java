// Stand-in for MPAndroidChart's Chart, written from this app's callers: a View that keeps the
// chart's data, x axis, legend, description, marker, highlight and view port. Its renderer is a
// stand-in that draws nothing (the View's own onDraw), so animations only ask for a redraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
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
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";
    protected int mNoDataTextColor = Color.BLACK;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Highlight[] mIndicesToHighlight;

    private float mExtraLeftOffset = 0f;
    private float mExtraTopOffset = 0f;
    private float mExtraRightOffset = 0f;
    private float mExtraBottomOffset = 0f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    /** Sets the data, drops the highlight and rebuilds the axes from the data. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Rebuilds the axes from the data's bounds; nothing happens without data. */
    public abstract void notifyDataSetChanged();

    /** Drops the data and the highlight. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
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

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public int getNoDataTextColor() {
        return mNoDataTextColor;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra space around the chart's content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    /** The renderer stand-in draws nothing, so there is no animation: only a redraw is asked. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /**
     * Highlights the entry of the given data set whose x is closest to x, and hands it to the
     * marker (refreshContent) when there is one and markers are on. A data set index outside the
     * data, or no entry there, removes the highlight.
     */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null);
        } else {
            highlightValue(new Highlight(x, dataSetIndex));
        }
    }

    /** Highlights the entry the highlight points at; null removes the highlight. */
    public void highlightValue(Highlight highlight) {
        Entry e = null;
        if (highlight != null && mData != null) {
            e = mData.getEntryForHighlight(highlight);
        }
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            Highlight h = new Highlight(e.getX(), e.getY(), highlight.getDataSetIndex());
            mIndicesToHighlight = new Highlight[]{h};
            if (mMarker != null && mDrawMarkers) {
                mMarker.refreshContent(e, h);
            }
        }
        invalidate();
    }

    /** The current highlight, null when nothing is highlighted. */
    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }
}
