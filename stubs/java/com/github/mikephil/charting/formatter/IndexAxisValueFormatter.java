// Stand-in for MPAndroidChart's IndexAxisValueFormatter, written from this app's callers: the
// label at a value is the string at that value rounded to an index, "" out of range.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {

    private String[] mValues = new String[]{};

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) mValues = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length) return "";
        return mValues[index];
    }

    public String[] getValues() {
        return mValues;
    }
}
