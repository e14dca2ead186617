// Stand-in for MPAndroidChart's Description, written from this app's callers: only its on/off
// switch (from ComponentBase) is used.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
