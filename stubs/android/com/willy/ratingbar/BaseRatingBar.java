// Stand-in for SimpleRatingBar's BaseRatingBar (com.github.ome450901:SimpleRatingBar is published on
// JitPack only, which this build does not reach): five stars drawn as glyphs, rated by touch in
// half-star steps; the listener hears every change and whether the user made it.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final int numStars = 5;
    private float rating;
    private OnRatingChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.rgb(255, 193, 7));
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0f, Math.min(numStars, value));
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float stars = event.getX() / getWidth() * numStars;
            setRating((float) Math.ceil(stars * 2) / 2f, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) numStars;
        paint.setTextSize(Math.min(cell, getHeight()) * 0.9f);
        for (int i = 0; i < numStars; i++) {
            String glyph = rating >= i + 1 ? "\u2605" : "\u2606";
            canvas.drawText(glyph, i * cell, getHeight() * 0.8f, paint);
        }
    }
}
