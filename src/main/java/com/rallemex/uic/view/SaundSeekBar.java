/*
 * A SeekBar with only the code and XML constructors, adding no behaviour of its own.
 */
package com.rallemex.uic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SaundSeekBar extends SeekBar {
    public SaundSeekBar(Context context) {
        super(context);
    }

    public SaundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
