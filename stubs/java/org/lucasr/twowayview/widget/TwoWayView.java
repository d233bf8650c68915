/*
 * Stand-in for the TwoWayView library's TwoWayView (no registry here serves it), written from this
 * app's callers: a RecyclerView that lays its items out with StaggeredGridLayoutManager. In a
 * layout, android:orientation picks the direction and android:columnCount the number of lanes.
 */
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TwoWayView extends RecyclerView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public TwoWayView(Context context) {
        super(context);
        setLayoutManager(new StaggeredGridLayoutManager(VERTICAL, 2));
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads android:orientation and android:columnCount, whereas the library
        // instantiates whichever layout manager its twowayview_layoutManager attribute names.
        setLayoutManager(new StaggeredGridLayoutManager(
                attrs.getAttributeIntValue(ANDROID_NS, "orientation", VERTICAL),
                attrs.getAttributeIntValue(ANDROID_NS, "columnCount", 2)));
    }
}
