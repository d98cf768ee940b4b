/*
 * Runs one small deferred action per instance, chosen by the integer kind given at construction
 * and applied to a stored target and argument. A caller builds the runnable with a kind and two
 * objects and hands it to whatever executes Runnables. run() then casts target and argument to the
 * types that kind expects and performs that action once. The actions include media player state
 * updates, toolbar and layout view updates, analytics event queuing and install tracking, wrapping
 * of executor tasks, and swapping a rendering surface. Several cases read or write static state
 * held in other classes, such as the event queue, its flush timer and shared preferences.
 */
package app.callback2;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import app.analytics2.ReportingGate;
import app.analytics2.SdkStatusCache;
import app.appevents.AccessTokenAppId;
import app.appevents.EventBuffer;
import app.appevents.EventCollection;
import app.appevents.EventLogger;
import app.appevents.EventQueue;
import app.appevents.FacebookLogger;
import app.appevents.FlushReason;
import app.appevents.LoggedEvent;
import app.cart2.CheckoutDeliveryOptionItem;
import app.collections.DefaultValues;
import app.deps.OptionalProvider;
import app.events.Event;
import app.events.EventHandler;
import app.executors.TaskExecutor;
import app.executors.ThreadConfig;
import app.extractor.SeekIndex;
import app.font.FontLoader;
import app.hashing.HashUtils;
import app.inject.Deferred;
import app.inject.DependencyProvider;
import kotlin.jvm.internal.Intrinsics;
import app.obrenix.LeakTracker;
import app.logging.LogTags;
import app.media.MasterpassManager;
import app.media.MediaTimeline;
import app.payload.ReportPayload;
import app.playback.DecoderStats;
import app.playback.PlaybackState;
import app.playback.PlaylistTimeline;
import app.registry.ListenerRegistry;
import app.registry.RegistryEvent;
import app.reporting.ReportSender;
import app.runtime.DefaultTransport;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportContext;
import app.sdk.RequestBatch;
import app.sdk.RequestResponse;
import com.facebook.FacebookSdk;
import app.store.FlagStore;
import app.surface.SurfaceTextureHolder;
import text.CharsetDefaults;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import app.util.Checks;
import app.util.DeviceInfo;
import app.video.FrameListener;
import app.video.VideoEventDispatcher;
import app.video.VideoRenderer;
import app.viewindex.ViewIndexer;

import androidx.media3.extractor.metadata.icy.IcyHeaders;

import com.telnenix.geofence.manager.GeofenceJobScheduler;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import app.datepicker.DateFormatTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment;
import com.almedex.ceptesok.databinding.FragmentOrderDetailBinding;
import com.almedex.ceptesok.databinding.LayoutCheckoutDeliveryOptionsBinding;
import com.almedex.ceptesok.databinding.LayoutG2mPackageChooseAndOrderHistoryBinding;
import com.almedex.ceptesok.databinding.LayoutPackageChooseAndOrderHistoryBinding;
import com.almedex.ceptesok.databinding.LayoutWinBalanceStaticPriceBinding;
import com.almedex.ceptesok.model.response.CartDetailResponse;
import com.almedex.ceptesok.view.layout.CheckoutDeliveryOptionsLayout;
import com.almedex.ceptesok.view.layout.OrderSummaryLayout;
import com.almedex.ceptesok.view.layout.PackageChooseLayout;
import com.almedex.ceptesok.view.layout.WinBalanceStaticPriceLayout;
import com.almedex.ceptesok.view.layout.toolbar.CheckoutSuccessToolbarLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultCenteredToolbarLayout;

import g2m.view.layout.G2MOrderSummaryLayout;
import g2m.view.layout.G2MPackageChooseLayout;
import g2m.view.layout.toolbar.G2MCenteredToolbarLayout;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one of several small tasks, selected by kind, on a target and an argument.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run(). Values 0 to 28 each have their own case, and any other value
     * falls to the default branch that positions a price view.
     */
    public final int kind;
    /**
     * The object the selected action operates on. Its expected type depends on kind, and a
     * mismatch throws ClassCastException when run() casts it.
     */
    public final Object target;
    /**
     * The second input to the action, such as a text, an event, a callback or a latch. It is cast
     * per kind in the same way as target.
     */
    public final Object argument;

    /**
     * Fixes kind at 4 and does not store the third parameter. For this kind, run() only calls
     * getClass() on the handler and the listener.
     */
    public TaskRunnable(VideoRenderer.FrameHandler handler, FrameListener listener, MasterpassManager ignored) {
        this.kind = 4;
        this.target = handler;
        this.argument = listener;
    }

    @Override
    public final void run() {
        // Every case ends by returning or throwing, so no case falls through into the next one.
        switch (kind) {
            case 0: {
                // media period this$0, SeekIndex seekIndex
                androidx.media3.exoplayer.source.k_2 player = (androidx.media3.exoplayer.source.k_2) target;
                // The seek index is installed as-is only when no ICY headers were received. With
                // headers present, the player gets an unseekable index instead, but the duration
                // and seekability used below still come from the original index.
                IcyHeaders icyHeaders = player.r;
                SeekIndex seekIndex = (SeekIndex) argument;
                player.z = icyHeaders == null ? seekIndex : new SeekIndex.Unseekable(-9223372036854775807L);
                player.A = seekIndex.durationUs();
                // B is true only when Q is false and the duration equals the same constant passed
                // to Unseekable above. C is then 7 when B is true and 1 otherwise.
                player.B = !player.Q && seekIndex.durationUs() == -9223372036854775807L;
                player.C = player.B ? 7 : 1;
                // When v is already set, listener g receives the new duration, seekability and B.
                // Otherwise x() is called instead.
                if (player.v) {
                    player.g.v(player.A, seekIndex.isSeekable(), player.B);
                } else {
                    player.x();
                }
                return;
            }
            // Replaces the toolbar title with the given string. Cases 2 and 24 do the same for two
            // other toolbar layouts.
            case 1: {
                // CheckoutSuccessToolbarLayout this$0, String text
                int defaultValue = CheckoutSuccessToolbarLayout.DEFAULT_VALUE;
                ((CheckoutSuccessToolbarLayout) target).getBinding().tvTitle.setText((String) argument);
                return;
            }
            case 2: {
                // DefaultCenteredToolbarLayout this$0, String text
                int defaultValue = DefaultCenteredToolbarLayout.DEFAULT_VALUE;
                ((DefaultCenteredToolbarLayout) target).getBinding().tvTitle.setText((String) argument);
                return;
            }
            case 3: {
                // FontLoader.FontCallback this$0, Typeface typeface
                ((FontLoader.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            }
            // Calling getClass() on both objects throws NullPointerException if either one is
            // null. Apart from that check, this kind has no effect.
            case 4: {
                // VideoRenderer.FrameHandler this$0, FrameListener listener
                ((VideoRenderer.FrameHandler) target).getClass();
                ((FrameListener) argument).getClass();
                return;
            }
            case 5: {
                // VideoEventDispatcher this$0, Exception exception
                VideoEventDispatcher context = (VideoEventDispatcher) target;
                context.getClass();
                int sdkLevel = DeviceInfo.SDK_LEVEL;
                androidx.media3.exoplayer.e_2.b_2 handler = context.listener;
                Exception exception = (Exception) argument;
                // The exception is passed on through the dispatcher's listener to method y of its
                // owner's r object.
                handler.this$0.r.y(exception);
                return;
            }
            case 6: {
                // VideoEventDispatcher this$0, DecoderStats consumedCounters
                VideoEventDispatcher context = (VideoEventDispatcher) target;
                DecoderStats events = (DecoderStats) argument;
                context.getClass();
                // Taking and releasing the monitor of events, even with an empty block, waits for
                // any thread currently holding that lock. It also makes the writes made under that
                // lock visible before the stats are forwarded.
                synchronized (events) {
                }
                androidx.media3.exoplayer.e_2.b_2 handler = context.listener;
                int sdkLevel = DeviceInfo.SDK_LEVEL;
                handler.this$0.r.a(events);
                return;
            }
            case 7: {
                // GeofenceJobScheduler this$0, JobParameters params
                AtomicInteger counter = GeofenceJobScheduler.Companion.getCounter();
                GeofenceJobScheduler scheduler = (GeofenceJobScheduler) target;
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                JobParameters params = (JobParameters) argument;
                Intrinsics.checkNotNullParameter(params, "$params");
                // Passing false tells the job scheduler that this job does not need to be
                // rescheduled.
                scheduler.jobFinished(params, false);
                return;
            }
            case 8: {
                // SurfaceTextureHolder this$0, SurfaceTexture newSurfaceTexture
                SurfaceTextureHolder textureHolder = (SurfaceTextureHolder) target;
                // The old texture and surface are captured before the swap so they can be released
                // only after every listener has been given the new surface. Releasing them first
                // could leave listeners drawing into a released surface.
                final SurfaceTexture oldSurfaceTexture = textureHolder.surfaceTexture;
                final Surface oldSurface = textureHolder.surface;
                final SurfaceTexture newSurfaceTexture = (SurfaceTexture) argument;
                final Surface newSurface = new Surface(newSurfaceTexture);
                textureHolder.surfaceTexture = newSurfaceTexture;
                textureHolder.surface = newSurface;
                for (SurfaceTextureHolder.Listener listener : textureHolder.listeners) {
                    listener.onSurfaceChanged(newSurface);
                }
                // The null checks cover the case where no texture or surface was set before this
                // swap.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 9: {
                // ArrayList requestOutputs, RequestBatch requestBatch
                ArrayList requestOutputs = (ArrayList) target;
                RequestBatch requestBatch = (RequestBatch) argument;
                Intrinsics.checkNotNullParameter(requestBatch, "$requests");
                int i = 0;
                for (int size = requestOutputs.size(); i < size; size = size) {
                    Object item = requestOutputs.get(i);
                    i = i + 1;
                    Pair pair = (Pair) item;
                    GraphRequest.b_2 callback = (GraphRequest.b_2) pair.first;
                    Object response = pair.second;
                    // A null response throws here, so neither the remaining request callbacks nor
                    // any batch callback is reached.
                    Intrinsics.checkNotNullExpressionValue(response, "pair.second");
                    callback.a((RequestResponse) response);
                }
                // Batch callbacks see the batch only after every per-request callback has
                // finished. For example, two outputs and one batch callback give three calls, with
                // the two request callbacks first.
                int i2 = 0;
                for (int size2 = requestBatch.callbacks.size(); i2 < size2; size2 = size2) {
                    Object batchCallback = requestBatch.callbacks.get(i2);
                    i2 = i2 + 1;
                    ((RequestBatch.Callback) batchCallback).onBatchCompleted(requestBatch);
                }
                return;
            }
            case 10: {
                // AccessTokenAppId accessTokenAppId, LoggedEvent event
                AccessTokenAppId accessTokenAppId = (AccessTokenAppId) target;
                LoggedEvent event = (LoggedEvent) argument;
                // The whole body is skipped when LeakTracker reports EventQueue as retained. Any
                // throwable raised inside goes to LeakTracker.reportLeak instead of propagating.
                // Cases 12, 13 and 15 use the same guard.
                if (!LeakTracker.isRetained(EventQueue.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                        EventCollection collection = EventQueue.collection;
                        // The event is added while holding the collection's lock. If there is no
                        // buffer for this token and app pair, the event is dropped.
                        synchronized (collection) {
                            EventBuffer buffer = collection.getState(accessTokenAppId);
                            if (buffer != null) {
                                buffer.addEvent(event);
                            }
                        }
                        ScheduledThreadPoolExecutor executor = FacebookLogger.backgroundExecutor;
                        // A flush happens immediately only when flush behaviour is not
                        // EXPLICIT_ONLY and the total count is strictly above flushThreshold. For
                        // example, with a threshold of 100, the event that brings the count to 101
                        // triggers it.
                        if (FacebookLogger.Settings.flushBehavior() != EventLogger.FlushBehavior.EXPLICIT_ONLY
                                && EventQueue.collection.eventCount() > EventQueue.flushThreshold) {
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD);
                            return;
                        }
                        // A non-null scheduledFlush leaves the existing scheduled task in place,
                        // so this path creates at most one 15-second timer.
                        if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS);
                            return;
                        }
                    } catch (Throwable error) {
                        LeakTracker.reportLeak(error, EventQueue.class);
                    }
                }
                return;
            }
            case 11: {
                // Context applicationContext, FacebookLogger facebookLogger
                Context applicationContext = (Context) target;
                FacebookLogger facebookLogger = (FacebookLogger) argument;
                int next;
                Bundle bundle = new Bundle();
                // The two arrays are parallel. Index i pairs a class name with its flag key and
                // with bit i of the mask, so both arrays must keep the same order and length,
                // currently 11.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] flagKeys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int index = 0;
                int mask = 0;
                // Records which kits are on the classpath as a bitmask and logs it when it changes
                while (true) {
                    next = index + 1;
                    String className = classNames[index];
                    String flagKey = flagKeys[index];
                    try {
                        // Class.forName succeeds only when the class can be loaded. A missing
                        // class leaves its bundle flag absent and its bit clear. For example, if
                        // only the first and third classes load, mask is 1 | 4 = 5.
                        Class.forName(className);
                        bundle.putInt(flagKey, 1);
                        mask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                    }
                    // next first exceeds 10 right after index 10 is handled, so indices 0 to 10
                    // are each visited once. An entry added to the arrays without raising this
                    // bound would never be checked.
                    if (next > 10) {
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
                        // The event is logged only when the stored mask differs from the new one,
                        // so repeated runs with the same classes log nothing. Because the default
                        // is 0, a run that finds no classes also logs nothing if no mask was
                        // stored before.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != mask) {
                            sharedPreferences.edit().putInt("kitsBitmask", mask).apply();
                            facebookLogger.logSdkEvent(bundle, "fb_sdk_initialize");
                        }
                        return;
                    }
                    index = next;
                }
            }
            case 12: {
                // String tree, ViewIndexer this$0
                String tree = (String) target;
                ViewIndexer indexer = (ViewIndexer) argument;
                if (!LeakTracker.isRetained(ViewIndexer.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(indexer, "this$0");
                        HashUtils.INSTANCE.getClass();
                        Charset charset = text.CharsetDefaults.charset;
                        // The tree text is encoded in the configured charset and hashed with MD5.
                        // A request is sent only when the digest is null or differs from
                        // previousDigest, so an unchanged tree is not sent again.
                        byte[] bytes = tree.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                        String digest = HashUtils.digest("MD5", bytes);
                        Date date = new Date(Long.MAX_VALUE);
                        AccessToken token = AccessToken.getCurrentAccessToken();
                        if (digest == null || !digest.equals(indexer.previousDigest)) {
                            String tag = ViewIndexer.TAG;
                            // The request is built from the tree, the current access token and the
                            // application id, and the new digest is passed along with it.
                            indexer.sendIndexRequest(ViewIndexer.Requests.buildIndexRequest(tree, token, com.facebook.FacebookSdk.getApplicationId()), digest);
                        }
                    } catch (Throwable error) {
                        LeakTracker.reportLeak(error, ViewIndexer.class);
                    }
                }
                return;
            }
            case 13: {
                // ListenerRegistry this$0, RegistryEvent eventExtension
                ListenerRegistry registry = (ListenerRegistry) target;
                RegistryEvent eventExtension = (RegistryEvent) argument;
                if (!LeakTracker.isRetained(ListenerRegistry.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(registry, "this$0");
                        // Dispatch works on a new ArrayList copied from the listeners, so
                        // listeners added or removed during dispatch do not disturb this
                        // iteration.
                        registry.dispatch(new ArrayList<>(registry.listeners), eventExtension);
                    } catch (Throwable error) {
                        LeakTracker.reportLeak(error, ListenerRegistry.class);
                    }
                }
                return;
            }
            case 14: {
                // OrderDetailFragment this$0, FragmentOrderDetailBinding binding
                OrderDetailFragment.updateActionButtons((OrderDetailFragment) target, (FragmentOrderDetailBinding) argument);
                return;
            }
            case 15: {
                // Context context, String applicationId
                Context context = (Context) target;
                String applicationId = (String) argument;
                if (!LeakTracker.isRetained(ReportingGate.class)) {
                    try {
                        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE);
                        // The key is per application, so id 123 gives pingForOnDevice123. A stored
                        // value of 0, or no stored value, means no ping time has been recorded
                        // yet.
                        String key = "pingForOnDevice" + applicationId;
                        if (preferences.getLong(key, 0) == 0) {
                            SdkStatusCache statusCache = SdkStatusCache.INSTANCE;
                            if (!LeakTracker.isRetained(SdkStatusCache.class)) {
                                try {
                                    SdkStatusCache.INSTANCE.sendEvent(SdkStatusCache.EventType.MOBILE_APP_INSTALL, applicationId, DefaultValues.EMPTY);
                                } catch (Throwable error) {
                                    LeakTracker.reportLeak(error, SdkStatusCache.class);
                                }
                            }
                            // The timestamp is written even when sendEvent threw or was skipped,
                            // because the inner guard catches those cases. Later runs then read a
                            // nonzero value and do nothing.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(key, System.currentTimeMillis());
                            editor.apply();
                            return;
                        }
                        return;
                    } catch (Throwable error) {
                        LeakTracker.reportLeak(error, ReportingGate.class);
                        return;
                    }
                }
                return;
            }
            case 16: {
                // serial executor task this$0, Runnable wrapped
                app.executors.SerialExecutor context = (app.executors.SerialExecutor) target;
                context.getClass();
                Runnable wrapped = (Runnable) argument;
                // The finally block calls a() whether the wrapped task returns or throws. If it
                // throws, the exception still propagates after a() has run.
                try {
                    wrapped.run();
                    return;
                } finally {
                    context.a();
                }
            }
            case 17: {
                // date text watcher this$0, String dateString
                app.datepicker.DateFormatTextWatcher context = (app.datepicker.DateFormatTextWatcher) target;
                // The error text shown is the string in invalidFormat, followed by two lines built
                // from format strings: one holding the typed date and one holding the current UTC
                // time formatted by c.
                final TextInputLayout inputLayout = context.a;
                final Context resolved = inputLayout.getContext();
                final String invalidFormat = resolved.getString(2131886992);
                String dateString = (String) argument;
                StringBuilder sb = new StringBuilder();
                sb.append("\n");
                // Spaces are replaced with character 160, the non-breaking space, so each inserted
                // value stays on one line when the error text wraps.
                sb.append(String.format(resolved.getString(2131886994), dateString.replace(' ', (char) 160)));
                sb.append("\n");
                sb.append(String.format(resolved.getString(2131886993), context.c.format(new Date(java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).getTimeInMillis())).replace(' ', (char) 160)));
                inputLayout.setError(invalidFormat + sb.toString());
                context.a();
                return;
            }
            case 18: {
                // OptionalProvider this$0, DependencyProvider networkDependency
                OptionalProvider topic = (OptionalProvider) target;
                DependencyProvider networkDependency = (DependencyProvider) argument;
                // The delegate can be set only once. If it is no longer NOT_PROVIDED, the call
                // throws IllegalStateException.
                if (topic.delegate == OptionalProvider.NOT_PROVIDED) {
                    Deferred.Handler handler = null;
                    // The pending handler is taken and cleared in the same synchronized block that
                    // assigns the delegate. The handler is then invoked after the lock is
                    // released.
                    synchronized (topic) {
                        Deferred.Handler pending = topic.pendingHandler;
                        topic.pendingHandler = null;
                        topic.delegate = networkDependency;
                        handler = pending;
                    }
                    handler.handle(networkDependency);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 19: {
                // Map.Entry entry, Event finiteAggregate
                Map.Entry entry = (Map.Entry) target;
                Event finiteAggregate = (Event) argument;
                ((EventHandler) entry.getKey()).handle(finiteAggregate);
                return;
            }
            case 20: {
                // ThreadConfig this$0, Runnable runnable
                ThreadConfig taskWrapper = (ThreadConfig) target;
                Object task = argument;
                // The priority, and the StrictMode policy if one is set, are applied to the
                // current thread before the task runs. Nothing here resets them, so they remain on
                // the thread after the task finishes.
                android.os.Process.setThreadPriority(taskWrapper.priority);
                if (taskWrapper.threadPolicy != null) {
                    StrictMode.setThreadPolicy(taskWrapper.threadPolicy);
                }
                ((Runnable) task).run();
                return;
            }
            case 21: {
                // Runnable runnable, TaskExecutor.Task request
                Runnable runnable = (Runnable) target;
                // A task that fails with an Exception is reported through the owner's
                // reportFailure and then rethrown, so callers still see it. Throwables that are
                // not Exceptions skip the report.
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((TaskExecutor.Task) argument).this$0.reportFailure(e);
                    throw e;
                }
            }
            case 22: {
                // FlagStore this$0, String notificationId
                FlagStore topicStore = (FlagStore) target;
                String notificationId = (String) argument;
                // Clears the flag for this id by storing Boolean.FALSE rather than removing the
                // entry.
                topicStore.setFlag(notificationId, Boolean.FALSE);
                return;
            }
            case 23: {
                // G2MPackageChooseLayout this$0, CartDetailResponse response
                int defaultValue = G2MPackageChooseLayout.DEFAULT_VALUE;
                G2MPackageChooseLayout context = (G2MPackageChooseLayout) target;
                LayoutG2mPackageChooseAndOrderHistoryBinding binding = (LayoutG2mPackageChooseAndOrderHistoryBinding)context.getBinding();
                G2MOrderSummaryLayout binding2 = binding.orderSummaryLayout;
                CartDetailResponse cartDetailResponse = (CartDetailResponse) argument;
                // The order summary receives the cart summary, or null when there is no response.
                // The layout stays GONE unless there is both a summary and a non-empty item list.
                // For example, a response with a summary and zero items leaves it hidden.
                binding2.setData(cartDetailResponse != null ? cartDetailResponse.getCartSummary() : null, null);
                int visibility = View.GONE;
                if ((cartDetailResponse != null ? cartDetailResponse.getCartSummary() : null) != null) {
                    Collection cartItems = cartDetailResponse.getCartItems();
                    if (cartItems != null && !cartItems.isEmpty()) {
                        visibility = View.VISIBLE;
                    }
                }
                context.setVisibility(visibility);
                return;
            }
            case 24: {
                // G2MCenteredToolbarLayout this$0, String text
                int defaultValue = G2MCenteredToolbarLayout.DEFAULT_VALUE;
                ((G2MCenteredToolbarLayout) target).getBinding().tvTitle.setText((String) argument);
                return;
            }
            case 25: {
                // ReportSender this$0, CountDownLatch latch
                ReportSender sender = (ReportSender) target;
                sender.getClass();
                try {
                    // A forced upload at HIGHEST priority happens only when the transport is a
                    // DefaultTransport, whose destination supplies the context. Any other
                    // transport is not uploaded.
                    com.google.android.datatransport.Transport<ReportPayload> transport = sender.transport;
                    com.google.android.datatransport.Priority priority = com.google.android.datatransport.Priority.HIGHEST;
                    if (transport instanceof DefaultTransport) {
                        com.google.android.datatransport.runtime.TransportContext event = ((DefaultTransport) transport).destination.withPriority(priority);
                        com.google.android.datatransport.runtime.TransportRuntime.getInstance().getUploader().upload(event, 1, () -> { });
                    } else if (Log.isLoggable(LogTags.tag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                } catch (Exception e) {
                }
                ((CountDownLatch) argument).countDown();
                return;
            }
            case 26: {
                // player this$0, playback info update
                app.playback.PlayerHost player = (app.playback.PlayerHost) target;
                app.playback.PlaybackInfoUpdate update = (app.playback.PlaybackInfoUpdate) argument;
                // H is reduced by the update's count c, and the update is applied only when H
                // reaches zero. For example, H of 3 and c of 1 leaves 2, so only the flag handling
                // below takes effect this time.
                int pendingAcks = player.H -= update.c;
                if (update.d) {
                    player.I = update.e;
                    player.J = true;
                }
                if (pendingAcks == 0) {
                    MediaTimeline timeline = update.b.timeline;
                    // When the timeline goes from non-empty to empty, j0 is reset to -1 and k0 to
                    // 0.
                    if (!player.i0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.j0 = -1;
                        player.k0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The child timelines must match the entry list o one to one, or
                        // checkState fails. Each entry's b is then set to the child at the same
                        // index.
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Checks.checkState(timelines.size() == player.o.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((app.playback.PlayerHost.Entry) player.o.get(index)).b = (MediaTimeline) timelines.get(index);
                        }
                    }
                    long positionDiscontinuityPositionMs = -9223372036854775807L;
                    boolean hasPositionDiscontinuity;
                    if (player.J) {
                        // A discontinuity is reported only when J was set and either the period id
                        // or the content position differs from i0.
                        hasPositionDiscontinuity = !(update.b.periodId.equals(player.i0.periodId) && update.b.contentPosition == player.i0.position);
                        if (hasPositionDiscontinuity) {
                            // For a non-empty timeline whose period id has b() false, the position
                            // is the content position plus the period's windowOffset. For example,
                            // 2000 plus an offset of 500 gives 2500. Otherwise the raw content
                            // position is used.
                            if (!timeline.isEmpty() && !update.b.periodId.b()) {
                                PlaybackState playbackInfo = update.b;
                                app.playback.MediaPeriodId mediaPeriodId = playbackInfo.periodId;
                                long contentPositionForAdMs = playbackInfo.contentPosition;
                                Object periodUid = mediaPeriodId.a;
                                MediaTimeline.Period period = player.n;
                                timeline.getPeriod(periodUid, period);
                                positionDiscontinuityPositionMs = contentPositionForAdMs + period.windowOffset;
                            } else {
                                positionDiscontinuityPositionMs = update.b.contentPosition;
                            }
                        }
                    } else {
                        positionDiscontinuityPositionMs = -9223372036854775807L;
                        hasPositionDiscontinuity = false;
                    }
                    // J is cleared before x0 is called, so the pending flag applies to this one
                    // applied update only.
                    player.J = false;
                    player.x0(update.b, 1, hasPositionDiscontinuity, player.I, positionDiscontinuityPositionMs, -1, false);
                }
                return;
            }
            case 27: {
                // CheckoutDeliveryOptionsLayout this$0, CheckoutDeliveryOptionItem item
                int defaultValue = CheckoutDeliveryOptionsLayout.DEFAULT_VALUE;
                CheckoutDeliveryOptionsLayout context = (CheckoutDeliveryOptionsLayout) target;
                LayoutCheckoutDeliveryOptionsBinding binding = context.getBinding();
                CheckoutDeliveryOptionItem item = (CheckoutDeliveryOptionItem) argument;
                binding.llDeliveryOptionList.addView(item);
                return;
            }
            case 28: {
                // PackageChooseLayout this$0, CartDetailResponse response
                int defaultValue = PackageChooseLayout.DEFAULT_VALUE;
                // Uses the same summary and visibility rules as case 23, here for
                // PackageChooseLayout and its binding.
                PackageChooseLayout context = (PackageChooseLayout) target;
                LayoutPackageChooseAndOrderHistoryBinding binding = (LayoutPackageChooseAndOrderHistoryBinding)context.getBinding();
                OrderSummaryLayout binding2 = binding.orderSummaryLayout;
                CartDetailResponse cartDetailResponse = (CartDetailResponse) argument;
                binding2.setData(cartDetailResponse != null ? cartDetailResponse.getCartSummary() : null, null);
                int visibility = View.GONE;
                if ((cartDetailResponse != null ? cartDetailResponse.getCartSummary() : null) != null) {
                    Collection cartItems = cartDetailResponse.getCartItems();
                    if (cartItems != null && !cartItems.isEmpty()) {
                        visibility = View.VISIBLE;
                    }
                }
                context.setVisibility(visibility);
                return;
            }
            default: {
                // WinBalanceStaticPriceLayout this$0, LayoutWinBalanceStaticPriceBinding binding
                int defaultValue = WinBalanceStaticPriceLayout.DEFAULT_VALUE;
                WinBalanceStaticPriceLayout layout = (WinBalanceStaticPriceLayout) target;
                // The offset is applied only while the layout is attached to a window. It moves
                // flPrice down by half of llBenefit's height, so a height of 80 gives 40.0.
                if (layout.isAttachedToWindow()) {
                    LayoutWinBalanceStaticPriceBinding binding = (LayoutWinBalanceStaticPriceBinding) argument;
                    binding.flPrice.setTranslationY(binding.llBenefit.getHeight() / 2.0f);
                }
                return;
            }
        }
    }

    /**
     * The parameter order is target, kind, argument, which differs from the order in which the
     * fields are declared.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
