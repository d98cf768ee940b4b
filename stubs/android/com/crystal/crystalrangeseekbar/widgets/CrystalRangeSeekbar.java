// Stand-in for CrystalRangeSeekbar (com.crystal:crystalrangeseekbar is published on JCenter only,
// which this build does not reach): a two-thumb range bar. Member names are the ones the app's
// caller uses: a = set minimum, b(v) = set maximum, c = set selected minimum, d = set selected
// maximum, b() = apply (clamps the selection and tells the listener).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private float minValue = 0f, maxValue = 100f, selectedMin = 0f, selectedMax = 100f;
    private OnRangeSeekbarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    public CrystalRangeSeekbar a(float min) {
        minValue = min;
        return this;
    }

    public CrystalRangeSeekbar b(float max) {
        maxValue = max;
        return this;
    }

    public CrystalRangeSeekbar c(float value) {
        selectedMin = value;
        return this;
    }

    public CrystalRangeSeekbar d(float value) {
        selectedMax = value;
        return this;
    }

    public void b() {
        selectedMin = Math.max(minValue, Math.min(selectedMin, maxValue));
        selectedMax = Math.max(selectedMin, Math.min(selectedMax, maxValue));
        invalidate();
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    private void notifyListener() {
        if (listener != null) listener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    /** Moves the thumb nearer to the touch to the touched value. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) return false;
        float value = minValue + (maxValue - minValue) * Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (Math.abs(value - selectedMin) <= Math.abs(value - selectedMax)) selectedMin = value; else selectedMax = value;
        b();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float range = maxValue - minValue;
        if (range <= 0) return;
        float y = getHeight() / 2f;
        float x1 = (selectedMin - minValue) / range * getWidth();
        float x2 = (selectedMax - minValue) / range * getWidth();
        paint.setStrokeWidth(y / 3f);
        canvas.drawLine(x1, y, x2, y, paint);
        canvas.drawCircle(x1, y, y / 1.5f, paint);
        canvas.drawCircle(x2, y, y / 1.5f, paint);
    }
}
