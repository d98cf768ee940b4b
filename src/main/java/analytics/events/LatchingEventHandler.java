/*
 * Serves several unrelated roles through three untyped fields whose meaning depends on the
 * constructor used. Each method casts the fields to the types it needs, so calling a method on an
 * instance built for another role fails with ClassCastException. In the logging role, onLogEvent
 * forwards parameters to a client handler and then blocks until onEvent sees an "_ae" event or 500
 * ms pass, with the lock serialising concurrent calls. The other roles convert drawables into
 * bitmap-backed results and build a context component from a context and two providers.
 */
package analytics.events;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import app.dispatch.DispatchHolder;
import app.encoders.ClientHandler;

import component.core.ConfigHandle;
import component.core.ContextComponent;
import component.store.StoreHandle;

import inject.factory.ValueFactory;
import inject.source.SourceProvider;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import media.bitmap.ViewExtensions;
import media.convert.RegexMatcherUtil;
import media.drawable.CustomDrawable;
import media.options.CheckoutState;
import media.pool.BitmapStore;
import media.resource.ConfirmEvents;
import media.transcode.BitmapConverter;
import media.transcode.DrawableConverter;

import runtime.jvm.ConfigManager;

public final class LatchingEventHandler implements AnalyticsEventListener, ParentFragment, DrawableConverter, ValueFactory {
    public final Object lock;
    public Object latch;
    public final Object eventCounter;
    public LatchingEventHandler(Object eventCounter, Object lock, Object latch) {
        this.eventCounter = eventCounter;
        this.lock = lock;
        this.latch = latch;
    }

    /**
     * This is the logging-role constructor. The latch starts null, so onEvent ignores events until
     * onLogEvent installs one.
     */
    public LatchingEventHandler(ClientHandler clientHandler) {
        super();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.lock = new Object();
        this.eventCounter = clientHandler;
    }

    @Override
    public void onEvent(Bundle params, String event) {
        // The latch is read outside the lock. A null latch means no onLogEvent call is waiting,
        // and any event name other than "_ae" is ignored.
        CountDownLatch currentLatch = (CountDownLatch) latch;
        if(currentLatch != null && "_ae".equals(event)) {
            currentLatch.countDown();
        }
    }

    @Override
    public ConfirmEvents transformDrawable(ConfirmEvents parentHandler, CheckoutState checkoutState) {
        Drawable drawable1 = (Drawable) parentHandler.get();
        // A bitmap drawable is wrapped together with the pool held in eventCounter and then
        // converted. A custom drawable goes to the converter held in latch, and any other drawable
        // yields null.
        if (drawable1 instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable1).getBitmap();
            ViewExtensions wrapped = ViewExtensions.obtain(bitmap, (BitmapStore) eventCounter);
            return ((BitmapConverter) lock).convertBitmap(wrapped, checkoutState);
        }
        else if(drawable1 instanceof CustomDrawable) {
            return ((RegexMatcherUtil) latch).convertDrawable(parentHandler, checkoutState);
        }
        else {
            return null;
        }
    }

    @Override
    public void onLogEvent(Bundle params) {
        synchronized (lock) {
            Objects.toString(params);
            // waits up to 500 ms for the "_ae" event to arrive in onEvent
            latch = new CountDownLatch(1);
            ((ClientHandler) eventCounter).logEvent(params);
            try {
                ((CountDownLatch) latch).await(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e1) {
            }
            // The latch is cleared after the wait, whether it ended by count-down, timeout or
            // interrupt, so later "_ae" events do nothing.
            latch = null;
        }
    }

    public Object get() {
        Context context = (Context) ((DispatchHolder) eventCounter).target;
        return new ContextComponent(context, (StoreHandle) ((SourceProvider) lock).get(), (ConfigHandle) ((ConfigManager) latch).get());
    }

}
