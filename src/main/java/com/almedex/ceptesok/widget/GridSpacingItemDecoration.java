package com.almedex.ceptesok.widget;

import android.content.res.Resources;

/** Grid gaps of 8dp between spanCount columns. */
public class GridSpacingItemDecoration extends SpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount) {
        super((int) (8 * Resources.getSystem().getDisplayMetrics().density), spanCount);
    }
}
