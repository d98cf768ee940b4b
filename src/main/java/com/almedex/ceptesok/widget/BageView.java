/*
 * A badge on top of PTextView whose visibility follows its text in setBageText. GONE frees its
 * layout space, unlike INVISIBLE. A plain setText call changes the text without touching
 * visibility.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A small count badge; a null or empty text hides it. */
public class BageView extends PTextView {

    public BageView(Context context) {
        super(context);
    }

    public BageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBageText(String text) {
        setText(text);
        setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
