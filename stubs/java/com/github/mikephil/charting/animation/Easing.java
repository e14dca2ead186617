// Stand-in for MPAndroidChart's Easing, written from this app's callers: only the linear curve.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** An easing curve: maps the animation's progress (0..1) to the drawn phase (0..1). */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Phase follows progress unchanged. */
    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
