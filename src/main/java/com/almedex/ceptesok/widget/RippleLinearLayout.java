/*
 * A LinearLayout whose background is chosen from a BackgroundSelector XML attribute. Below
 * Lollipop it uses one selector drawable, and on Lollipop and above another. Only the constructors
 * that take attributes apply it, so a layout built from a context alone keeps its default
 * background.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.enums.BackgroundSelectorType;

public class RippleLinearLayout extends LinearLayout {

    public RippleLinearLayout(Context context) {
        super(context);
    }

    public RippleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context, attrs);
    }

    public RippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackground(context, attrs);
    }

    private void applyBackground(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BackgroundSelector);

            int backgroundType = 1;
            try {
                // Index 0 is the first attribute of the BackgroundSelector styleable. When the XML
                // leaves it unset, type 1 is used.
                backgroundType = array.getInt(0, 1);
            } finally {
                // Recycling in finally returns the TypedArray even if reading it throws.
                array.recycle();
            }

            // The type id maps through BackgroundSelectorType to a selector resource. Older
            // platforms get getSelector and newer ones getV21Selector, since ripple drawables
            // exist only from API 21.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                this.setBackground(ContextCompat.getDrawable(context, BackgroundSelectorType.getTypeById(backgroundType).getSelector()));
            else
                this.setBackground(ContextCompat.getDrawable(context, BackgroundSelectorType.getTypeById(backgroundType).getV21Selector()));
        }
    }
}
