/*
 * A plain ScrollView subclass with only the three standard constructors, so it behaves exactly
 * like ScrollView. Inflating it from XML uses the two-argument constructor.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view of the product detail page. */
public class MyStickyScrollView extends ScrollView {

    public MyStickyScrollView(Context context) {
        super(context);
    }

    public MyStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
