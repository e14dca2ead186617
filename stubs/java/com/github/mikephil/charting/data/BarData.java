// Stand-in for MPAndroidChart's BarData, written from this app's callers: bar data sets, the bar
// width and grouping of the sets' bars side by side.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    /** Width of one bar in x units. */
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** Width of one group in x units: every set's bar with its space, plus the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the i-th bar of every set into group i: group i starts at fromX + i * groupWidth, half
     * the group space comes first, then each set's bar (in set order) is centred in its slot of
     * barWidth + barSpace. The entries' x values are changed and the bounds recomputed.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        int maxCount = 0;
        for (BarDataSet set : mDataSets) {
            maxCount = Math.max(maxCount, set.getEntryCount());
        }
        for (int i = 0; i < maxCount; i++) {
            float groupStart = fromX + i * groupWidth;
            for (int j = 0; j < mDataSets.size(); j++) {
                BarDataSet set = mDataSets.get(j);
                if (i >= set.getEntryCount()) continue;
                BarEntry entry = set.getEntryForIndex(i);
                if (entry == null) continue;
                float center = groupStart + groupSpace / 2f
                        + j * (mBarWidth + barSpace) + barSpace / 2f + mBarWidth / 2f;
                entry.setX(center);
            }
        }
        notifyDataChanged();
    }
}
