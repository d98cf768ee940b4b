package com.airbnb.lottie;

import android.os.Handler;

import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.utils.LottieValueAnimator;

import java.util.concurrent.Semaphore;

/**
 * Lottie drawable with off-main-thread progress updates (the state SwitchRunnable kind 19 reads):
 * the layer progress is set under a semaphore and a redraw is posted to the main looper.
 */
public class A_2 extends LottieDrawable {
    /** Whether redraws after an async progress update are posted to the main thread. */
    public static boolean k0 = true;
    public final Semaphore f0 = new Semaphore(1);
    public CompositionLayer p;
    public final LottieValueAnimator b = new LottieValueAnimator();
    /** Set while async updates are enabled for this drawable. */
    public boolean d0;
    public Handler g0;
    public Runnable h0;
}
