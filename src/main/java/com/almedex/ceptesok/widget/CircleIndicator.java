/*
 * Draws a row of dots for a ViewPager, one per adapter page, with the current page's dot dark
 * gray. setViewPager stores the pager, builds the dots from the adapter's count and listens for
 * page selection to recolor them. The caller must register getDataSetObserver with the pager's
 * adapter for the dots to be rebuilt when the page count changes. Each selection replaces every
 * dot's oval background with a new one.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** One dot per page of a ViewPager, the current page's dot filled. */
public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;
    /**
     * Rebuilds all dots on any adapter change; createDots then re-selects the pager's current
     * item.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createDots();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        createDots();
        // The dots are created before the listener is attached, so they already exist when the
        // first selection arrives.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** Register it with the pager's adapter so the dots follow the page count. */
    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    private void createDots() {
        removeAllViews();
        // Children are removed first, so with no pager or no adapter the indicator is left empty.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        // Dots are 6dp squares with 3dp on each side, so each takes 12dp of the row; at density
        // 3.0 a dot is 18px with 9px margins.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // A position outside 0..count-1 leaves every dot light gray.
            circle.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(circle);
        }
    }
}
