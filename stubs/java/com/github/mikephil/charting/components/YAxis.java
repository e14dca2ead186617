// Stand-in for MPAndroidChart's YAxis, written from this app's callers: a y axis has nothing
// beyond the shared axis settings here.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
