// Stand-in for MPAndroidChart's IMarker, written from this app's callers: what a chart needs of
// its marker.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {

    /** Called with the highlighted entry before the marker is shown. */
    void refreshContent(Entry e, Highlight highlight);
}
