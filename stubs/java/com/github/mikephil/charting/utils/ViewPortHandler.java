// Stand-in for MPAndroidChart's ViewPortHandler, written from this app's callers: keeps the touch
// matrix of a chart and the x/y zoom read from it.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();
    private final float[] mValues = new float[9];
    private float mScaleX = 1f;
    private float mScaleY = 1f;

    /** Current horizontal zoom, 1 = all x values fit the chart width. */
    public float getScaleX() {
        return mScaleX;
    }

    /**
     * The given matrix becomes the chart's touch matrix: its scale is the new zoom. A chart never
     * shows less than all of its data, so a zoom below 1 is raised to 1. The matrix passed in is
     * set to the result and returned.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        mMatrixTouch.getValues(mValues);
        mScaleX = Math.max(1f, mValues[Matrix.MSCALE_X]);
        mScaleY = Math.max(1f, mValues[Matrix.MSCALE_Y]);
        mValues[Matrix.MSCALE_X] = mScaleX;
        mValues[Matrix.MSCALE_Y] = mScaleY;
        mMatrixTouch.setValues(mValues);

        if (invalidate && chart != null) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }
}
