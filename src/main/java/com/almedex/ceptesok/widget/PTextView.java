/*
 * Subclasses AppCompatTextView with no added behaviour; all three constructors forward their
 * arguments unchanged to the matching AppCompatTextView constructor.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** The old screens' text view. */
public class PTextView extends AppCompatTextView {

    public PTextView(Context context) {
        super(context);
    }

    /**
     * Called when the view is inflated from layout XML.
     */
    public PTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
