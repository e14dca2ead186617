// Stand-in for MPAndroidChart's BarChart, written from this app's callers: a bar chart whose
// data can be grouped; the renderer stand-in draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** The x axis also covers half a bar on each side, so the outer bars fit. */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
    }

    /** Groups the bars of the data sets (see BarData.groupBars) and rebuilds the axes. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }
}
