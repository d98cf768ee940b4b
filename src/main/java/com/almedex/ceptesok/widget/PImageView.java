/*
 * An AppCompatImageView subclass that adds loadImage. Glide, tied to the view's context, fetches
 * the URL and sets the result as this view's drawable. No placeholder, error image or size options
 * are added here.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/** The old screens' image view; loadImage fetches a URL into it with Glide. */
public class PImageView extends AppCompatImageView {

    public PImageView(Context context) {
        super(context);
    }

    public PImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
