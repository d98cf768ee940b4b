/*
 * Subclasses RecyclerView without adding behaviour; each constructor passes its arguments
 * unchanged to RecyclerView's matching constructor.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The old screens' recycler view. */
public class PRecyclerView extends RecyclerView {

    public PRecyclerView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from layout XML; attrs may be null, as the annotation allows.
     */
    public PRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
