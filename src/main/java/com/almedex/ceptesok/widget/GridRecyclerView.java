/*
 * Supplies grid position data to layout animations when a GridLayoutManager and an adapter are
 * present, so a grid layout animation can stagger items by row and column; otherwise it defers to
 * the default per-item parameters.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager layoutManager = getLayoutManager();
        if (getAdapter() != null && layoutManager instanceof GridLayoutManager) {
            // The cast expects grid animation parameters or none; a missing object is created and
            // stored on the child's params so later passes reuse it.
            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Integer division, so a partial last row is not counted; 9 items in 3 columns give 3
            // rows, and 10 items still give 3.
            animationParams.rowsCount = count / animationParams.columnsCount;

            // Column and row are derived from the item's position counted from the end of the list.
            final int invertedIndex = count - 1 - index;
            // With 9 items and 3 columns, index 0 has inverted index 8, giving column 2 - 2 = 0
            // and row 2 - 2 = 0, while index 4 has inverted index 4, giving column 1 and row 1.
            animationParams.column = animationParams.columnsCount - 1 - invertedIndex % animationParams.columnsCount;
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / animationParams.columnsCount;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
