/*
 * A WebView that, on each touch event it gets, asks the views above it not to intercept the touch
 * stream and then hands the event to normal WebView handling, so surrounding scrolling containers
 * do not take its gestures.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {


    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Keep parent views from intercepting touches meant for the web content.
        requestDisallowInterceptTouchEvent(true);
        // The disallow flag is cleared by parents when a new gesture starts, so it is set again on
        // every event.
        return super.onTouchEvent(ev);
    }
}
