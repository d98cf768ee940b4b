/*
 * An AppCompatCheckBox subclass that only passes on the three standard constructors. It looks and
 * behaves like AppCompatCheckBox and can be declared in XML under this name.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/** The old screens' check box. */
public class PCheckBox extends AppCompatCheckBox {

    public PCheckBox(Context context) {
        super(context);
    }

    public PCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
