package com.almedex.ceptesok.util;

import android.animation.Animator;
import android.view.View;

/** Short view animations of the old screens: slides along x or y, and fades. */
public class ViewAnimator {

    /** Slides the view vertically from fromY to toY. */
    public static void animateTranslation(View view, float fromY, long duration, long delay, float toY) {
        view.setTranslationY(fromY);
        view.animate().translationY(toY).setDuration(duration).setStartDelay(delay).setListener(null).start();
    }

    /** Slides the view horizontally from fromX to toX, then calls the listener. */
    public static void translateX(View view, float fromX, long duration, long delay, float toX, Animator.AnimatorListener listener) {
        view.setTranslationX(fromX);
        view.animate().translationX(toX).setDuration(duration).setStartDelay(delay).setListener(listener).start();
    }

    public static void translateXWithoutListener(View view, float fromX, long duration, long delay, float toX) {
        translateX(view, fromX, duration, delay, toX, null);
    }

    public static void fadeIn(View view, long duration, long delay) {
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setStartDelay(delay).setListener(null).start();
    }

    public static void fadeOut(View view, long duration, long delay) {
        view.animate().alpha(0f).setDuration(duration).setStartDelay(delay).setListener(null).start();
    }
}
