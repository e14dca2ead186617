// Stand-in for MPAndroidChart's ValueFormatter, written from this app's callers: turns a value
// into the text drawn for it; by default the number itself.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        // Whole numbers without ".0".
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /** Label of an axis at the given value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
