/*
 * Adds a switch to RecyclerView that attaches or detaches a LinearSnapHelper, and snapping stays
 * off until setSnapEnabled(true) is called.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A recycler view that, once snapping is on, settles with an item centred after each fling. */
public class SnappingRecyclerView extends RecyclerView {

    /**
     * Non-null exactly while snapping is on, so null doubles as the off state.
     */
    private LinearSnapHelper snapHelper;

    public SnappingRecyclerView(Context context) {
        super(context);
    }

    public SnappingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SnappingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Repeating the current state does nothing, so one helper is never attached twice.
     */
    public void setSnapEnabled(boolean enabled) {
        if (enabled && snapHelper == null) {
            snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(this);
        } else if (!enabled && snapHelper != null) {
            // Detaching before dropping the reference removes the helper's fling and scroll
            // listeners from this view.
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
    }
}
