/*
 * Stand-in for the SpinKit library's SpinKitView (no registry here serves it): a ProgressBar
 * whose indeterminate drawable the app sets, written from this app's callers.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    /**
     * Unlike SpinKit's, ignores the style and colour attributes.
     */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
