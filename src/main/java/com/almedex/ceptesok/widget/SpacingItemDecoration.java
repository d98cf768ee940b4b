/*
 * Gives each grid cell offsets from its adapter position, so outer edges and inner gaps all equal
 * spacing.
 */
package com.almedex.ceptesok.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Even gaps between the cells of a grid of spanCount columns. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    public SpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spanCount;
        // With spacing 12 and 3 columns, left/right come out 12/4, 8/8, 4/12, so each inner gap is
        // 12 and every cell loses 16.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
