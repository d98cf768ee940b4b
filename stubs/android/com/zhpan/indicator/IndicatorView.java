// Stand-in for zhpan's ViewPagerIndicator (io.github.zhpanvip:viewpagerindicator is not served by the
// registry this build reaches): a row of dots, one per page, the current one filled, following the
// pager through onPageScrolled/onPageSelected. The field a (its options: d = page count, g = gap,
// h = height, i = normal width, j = checked width) and a() (= notifyDataChanged) are the names that
// one caller uses.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public static final class Options {
        public int d;
        public float g = 8f, h = 8f, i = 8f, j = 8f;
        int current;
        float offset;
    }

    public final Options a = new Options();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderWidth(float width) {
        setSliderWidth(width, width);
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        a.i = normalWidth;
        a.j = checkedWidth;
    }

    public void setSliderHeight(float height) {
        a.h = height;
    }

    public void setSliderGap(float gap) {
        a.g = gap;
    }

    public void setPageSize(int pageSize) {
        a.d = pageSize;
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void a() {
        notifyDataChanged();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a.current = position;
        a.offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        a.current = position;
        a.offset = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(Math.max(0, a.d - 1) * (a.i + a.g) + a.j);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(a.h), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0f;
        for (int p = 0; p < a.d; p++) {
            boolean checked = p == a.current;
            float w = checked ? a.j : a.i;
            paint.setColor(checked ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawOval(x, 0f, x + w, a.h, paint);
            x += w + a.g;
        }
    }
}
