/*
 * A TextView with only the code and XML constructors; nothing else is changed.
 */
package com.rallemex.uic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SpacingTextView extends TextView {
    public SpacingTextView(Context context) {
        super(context);
    }

    public SpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
