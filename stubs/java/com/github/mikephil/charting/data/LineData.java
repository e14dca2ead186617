// Stand-in for MPAndroidChart's LineData, written from this app's callers: line data sets.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
