/*
 * Subclasses ProgressBar and adds no behaviour of its own; every constructor hands its arguments
 * unchanged to the matching ProgressBar constructor.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The old screens' loading spinner. */
public class PProgressBar extends ProgressBar {

    public PProgressBar(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form.
     */
    public PProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
