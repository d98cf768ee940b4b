/*
 * An AppCompatEditText subclass that only passes on the three standard constructors. It looks and
 * behaves like AppCompatEditText and can be declared in XML under this name.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** The old screens' edit text. */
public class PEditText extends AppCompatEditText {

    public PEditText(Context context) {
        super(context);
    }

    public PEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
