// Stand-in for MPAndroidChart's GradientColor, written from this app's callers: a start and an end
// colour of a bar fill.
package com.github.mikephil.charting.model;

public class GradientColor {

    /** Nothing reads the colours back (the renderer stand-in draws nothing). */
    public GradientColor(int startColor, int endColor) {
    }
}
