/*
 * A TextView with only the code and XML constructors, adding no behaviour of its own.
 */
package com.rallemex.uic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontsTextView extends TextView {
    public FontsTextView(Context context) {
        super(context);
    }

    public FontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
