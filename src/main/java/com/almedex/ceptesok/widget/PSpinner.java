/*
 * Subclasses AppCompatSpinner with no added behaviour; each constructor forwards its arguments
 * unchanged to the matching AppCompatSpinner constructor.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/** The old screens' spinner. */
public class PSpinner extends AppCompatSpinner {

    public PSpinner(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor.
     */
    public PSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
