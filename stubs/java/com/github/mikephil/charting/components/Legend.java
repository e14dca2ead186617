// Stand-in for MPAndroidChart's Legend, written from this app's callers: only its on/off switch
// (from ComponentBase) is used.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
