/*
 * Packs a receiver, an argument and an integer task id into one Runnable, so a single class can
 * carry many small deferred actions; run() switches on the id, casts receiver and argument to the
 * types that id expects, and performs the action. Ids 0 to 25 each have their own branch, and
 * every other id falls to the default branch, which expects an audio event dispatcher and decoder
 * statistics. The caller must pair each id with matching objects, because a mismatched non-null
 * object fails with a ClassCastException only when run() executes, not when the task is built.
 * Some branches update views, while others change shared static state such as the event retry
 * buffer, a session timer and the courier socket manager.
 */
package app.ui.action;

import maps.HuaweiMapCallbackAdapter;

import render.FragmentRegistry;
import render.PendingAction;

import app.collections.ListUtils;

import retry.EventRetryBuffer;

import analytics.session.SessionTicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.e_2;
import androidx.media3.ui.PlayerView;

import com.telnenix.sdk.domain.subscription.model.Subscription;
import com.telnenix.sdk.manager.configuration.util.ConfigurationUtils;
import com.telnenix.sdk.manager.subscription.SubscriptionPresenter;
import com.telnenix.sdk.ui.inappmessage.bridge.core.TelnenixBridge;
import com.google.android.material.tabs.TabLayout;
import com.almedex.ceptesok.controller.fragment.DashboardFragment;
import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment;
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutSuccessFragment;
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchProductListFragment;
import com.almedex.ceptesok.databinding.FragmentCheckoutSuccessBinding;
import com.almedex.ceptesok.databinding.LayoutDefaultToolbarBinding;
import com.almedex.ceptesok.databinding.LayoutG2mCheckoutDeliveryOptionsBinding;
import com.almedex.ceptesok.databinding.LayoutG2mCheckoutSuccessToolbarBinding;
import com.almedex.ceptesok.databinding.LayoutWinWalletQrCodeToolbarBinding;
import com.almedex.ceptesok.model.response.CartDetailResponse;
import com.almedex.ceptesok.view.layout.CartProductListLayout;
import com.almedex.ceptesok.view.layout.InfoBarLayout;
import com.almedex.ceptesok.view.layout.WinBalanceStaticPriceLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.layout.toolbar.WinWalletQrCodeToolbarLayout;

import g2m.view.layout.toolbar.G2MCheckoutSuccessToolbarLayout;

import tasks.TaskFuture;

import futures.BaseFuture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

import output.FrameSize;

import storage.StorageFacade;

import app.orders.ui.DeliveryOptionItemView;
import app.orders.ui.ViewRunnable;

import metadata.MetadataStore;
import metadata.TextLimits;

import crashguard.CrashGuard;

import appevents.AppEvent;

import remote.RemoteEventSender;
import remote.RemoteServiceClient;

import lists.ListBuilders;

import buttons.ButtonEventProcessor;

import config.SdkParameters;

import result.Outcome;
import result.Results;

import app.location.LatLng2;

import courier.CourierLiveLocation;
import courier.CourierSocketManager;
import courier.StompClient;

import playback.DecoderStats;

/**
 * Runnable that performs one of several UI or background actions on a receiver and an argument;
 * the task id selects which one.
 */
public final class UiActionTask implements Runnable {

    /**
     * Chooses the branch of run(); it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int taskId;
    /**
     * Object the action works on, such as a layout, fragment, binding or dispatcher; its real type
     * depends on taskId.
     */
    public final Object receiver;
    /**
     * Second input of the action, such as a title string, a response or a callback; its real type
     * also depends on taskId.
     */
    public final Object argument;

    public UiActionTask(Object receiver, int taskId, Object argument) {
        this.taskId = taskId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Stores a new value in the metadata store and schedules follow-up work only when the value
     * changed; run() calls it for task id 19 with a StorageFacade receiver and a String argument.
     */
    private final void saveValue() {
        StorageFacade facade = (StorageFacade) receiver;
        String value = (String) argument;
        MetadataStore store = facade.controller.metadata;
        // Capping happens before the comparison, so two inputs that truncate to the same text
        // count as unchanged and schedule nothing.
        String sanitized = TextLimits.truncate(1024, value);
        // The compare and the set share one lock on the holder, so two tasks with the same new
        // value cannot both see a change.
        synchronized (store.storedValue) {
            String reference = store.storedValue.getReference();
            if (sanitized == null ? reference == null : sanitized.equals(reference)) {
                return;
            }
            // The true flag is stored next to the new value, marking it as set by this path.
            store.storedValue.set(sanitized, true);
        }
        // Submitted after the lock is released, so the worker never waits on the holder's monitor
        // while this thread holds it.
        store.worker.executor.submit(new ViewRunnable(4, store));
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Default visibility for the cart layouts in cases 23 and 24; those cases raise it to
        // VISIBLE only when their lists have content.
        int visibility = View.GONE;
        ArrayList list = null;
        // Shared by several cases as a nullable holder; in case 17 it is still null, so a failed
        // parse resolves to null.
        Object listObject = null;
        switch (this.taskId) {
            case 0:
                ((LayoutDefaultToolbarBinding) ((DefaultToolbarLayout) receiver).getBinding()).tvTitle.setText((String) argument);
                break;
            case 1:
                ((LayoutWinWalletQrCodeToolbarBinding) ((WinWalletQrCodeToolbarLayout) receiver).getBinding()).tvTitle
                        .setText((String) argument);
                break;
            case 2:
                ((PendingAction) argument).execute();
                break;
            case 3: {
                FragmentRegistry registry = (FragmentRegistry) receiver;
                // The new frame size is stored on the player before it is wrapped and passed on,
                // so the field already holds the value the event carries.
                e_2 player = registry.listener.this$0;
                FrameSize frameSize = player.g0 = (FrameSize) argument;
                HuaweiMapCallbackAdapter event = new HuaweiMapCallbackAdapter(20, frameSize);
                player.l.e(25, event);
                break;
            }
            case 4: {
                List events = (List) argument;
                HashSet skippedCodes = EventRetryBuffer.skippedCodes;
                Integer code = (Integer) receiver;
                // A code in skippedCodes is ignored even if it is also in retryCodes; only a code
                // that is in retryCodes and not skipped reaches the retry logic.
                if (!ListUtils.contains(skippedCodes, code) && ListUtils.contains(EventRetryBuffer.retryCodes, code)) {
                    // Caps retries: when the count reaches 5, the pending list is cleared and the
                    // count reset instead of requeuing. For example, after five failures that each
                    // requeued, the sixth retryable failure drops everything and starts again at
                    // 0.
                    if (EventRetryBuffer.retryCount >= 5) {
                        EventRetryBuffer.getPendingEvents().clear();
                        EventRetryBuffer.retryCount = 0;
                    } else {
                        // Events are inserted at index 0, so failed events go ahead of any that
                        // were queued later.
                        EventRetryBuffer.getPendingEvents().addAll(0, (Collection) events);
                        EventRetryBuffer.retryCount++;
                    }
                }
                break;
            }
            case 5: {
                SessionTicker ticker = (SessionTicker) receiver;
                TimerTask task = (SessionTicker.TickTask) argument;
                if (!CrashGuard.isDisabled(SessionTicker.class)) {
                    try {
                        try {
                            // Cancelling the earlier timer first keeps at most one tick schedule
                            // per ticker when this task runs again.
                            Timer previousTimer = ticker.timer;
                            if (previousTimer != null) {
                                previousTimer.cancel();
                            }
                            ticker.lastResult = null;
                            Timer timer = new Timer();
                            // No initial delay and a 1000 ms period, so the first tick runs at
                            // once and then about once a second.
                            timer.scheduleAtFixedRate(task, 0L, 1000L);
                            ticker.timer = timer;
                        } catch (Exception e) {}
                    } catch (Throwable e) {
                        CrashGuard.handle(e, SessionTicker.class);
                    }
                }
                break;
            }
            case 6:
                DashboardFragment.runStartToolbarWalletAnimations((DashboardFragment) receiver, (ConstraintLayout) argument);
                break;
            case 7:
                WinLoadBalanceFragment.clickPreselectedPriceSlot((WinLoadBalanceFragment) receiver, (WinBalanceStaticPriceLayout) argument);
                break;
            case 8: {
                String applicationId = (String) argument;
                AppEvent event = (AppEvent) receiver;
                if (!CrashGuard.isDisabled(RemoteEventSender.class)) {
                    try {
                        // The single event is wrapped in a list because sendEvents takes a batch.
                        List events = ListBuilders.listOf(event);
                        if (!CrashGuard.isDisabled(RemoteServiceClient.class)) {
                            try {
                                // Each layer checks whether its own guard is disabled, and a
                                // throwable is reported under the class whose block caught it.
                                RemoteServiceClient.INSTANCE.sendEvents(RemoteServiceClient.EventType.CUSTOM_APP_EVENTS, applicationId, events);
                            } catch (Throwable e) {
                                CrashGuard.handle(e, RemoteServiceClient.class);
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.handle(e, RemoteEventSender.class);
                    }
                }
                break;
            }
            case 9: {
                String pathId = (String) argument;
                String buttonText = (String) receiver;
                // Passes an empty float array, so the processor gets no numeric values along with
                // the path id and button text.
                ButtonEventProcessor.Companion.process(pathId, buttonText, new float[0]);
                break;
            }
            case 10:
                CheckoutSuccessFragment.setupCashbackBanner((CheckoutSuccessFragment) receiver, (FragmentCheckoutSuccessBinding) argument);
                break;
            case 11:
                GlobalSearchProductListFragment.applyTabSelection((GlobalSearchProductListFragment) receiver, (TabLayout.g_2) argument);
                break;
            case 12: {
                Function1 callback = (Function1) argument;
                ConfigurationUtils.a((SdkParameters) receiver, callback);
                break;
            }
            case 13:
                SubscriptionPresenter.c((SubscriptionPresenter) receiver, (Subscription) argument);
                break;
            case 14:
                TelnenixBridge.a((TelnenixBridge) receiver, (String) argument);
                break;
            case 15:
                ((com.google.firebase.messaging.l_2) receiver).a((Intent) argument);
                break;
            case 16: {
                Callable callable = (Callable) receiver;
                // Completes the future that belongs to the completion object with the callable's
                // result.
                BaseFuture future = ((TaskFuture.Completion) argument).this$0;
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    // Only Exception is caught here, so an Error thrown by the callable leaves
                    // this task uncaught and the future is not completed by it.
                    future.setException(e);
                }
                break;
            }
            case 17: {
                String json = (String) argument;
                // Ignore messages from a client that is no longer the active one
                if (CourierSocketManager.stompClient == (StompClient) receiver) {
                    Object parsed;
                    try {
                        // A Gson parse failure, including malformed JSON, is turned into a failure
                        // outcome instead of escaping the task.
                        parsed = (CourierLiveLocation) CourierSocketManager.gson.fromJson(json, CourierLiveLocation.class);
                    } catch (Throwable e) {
                        parsed = Results.failure(e);
                    }
                    // A failure outcome maps to null, so a message that cannot be parsed is
                    // dropped without notifying the listener.
                    CourierLiveLocation liveLocation = (CourierLiveLocation) (!(parsed instanceof Outcome.Failure) ? parsed : listObject);
                    if (liveLocation != null) {
                        // A completed delivery notifies the listener before the socket is
                        // disconnected, so the listener still runs while the connection is open.
                        if (liveLocation.isCompleted()) {
                            CourierSocketManager.Listener listener = CourierSocketManager.listener;
                            if (listener != null) {
                                listener.onCourierCompleted();
                            }
                            CourierSocketManager.disconnect(true);
                        } else if (liveLocation.isInProgress()) {
                            LatLng2 location = liveLocation.getLocation();
                            if (location != null) {
                                CourierSocketManager.Listener listener = CourierSocketManager.listener;
                                if (listener != null) {
                                    listener.onCourierUpdated(liveLocation, location);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 18: {
                EditText editText = (EditText) receiver;
                // setText runs while the field holds focus, and focus is released right
                // afterwards.
                editText.requestFocus();
                editText.setText((String) argument);
                editText.clearFocus();
                break;
            }
            case 19:
                saveValue();
                break;
            case 20:
                ((LayoutG2mCheckoutDeliveryOptionsBinding) receiver).llDeliveryOptionList.addView((DeliveryOptionItemView) argument);
                break;
            case 21:
                PlayerView.a((PlayerView) receiver, (Bitmap) argument);
                break;
            case 22:
                ((LayoutG2mCheckoutSuccessToolbarBinding) ((G2MCheckoutSuccessToolbarLayout) receiver).getBinding()).tvTitle
                        .setText((String) argument);
                break;
            case 23: {
                CartProductListLayout cartProductListLayout = (CartProductListLayout) receiver;
                // A null adapter only skips the list update; visibility below is still set from
                // the response.
                androidx.recyclerview.widget.u_2 adapter = cartProductListLayout.adapter;
                CartDetailResponse cartDetailResponse = (CartDetailResponse) argument;
                if (adapter != null) {
                    adapter.d(cartDetailResponse != null ? cartDetailResponse.getCartItems() : null);
                }
                if (cartDetailResponse != null) {
                    list = cartDetailResponse.getCartItems();
                    listObject = list;
                }
                // Visible only with a non-null, non-empty item list; a null response or empty
                // items gives GONE. listObject is checked because list is set only when the
                // response is non-null.
                cartProductListLayout.setVisibility(listObject != null && !list.isEmpty() ? View.VISIBLE : visibility);
                break;
            }
            case 24: {
                InfoBarLayout infoBarLayout = (InfoBarLayout) receiver;
                androidx.recyclerview.widget.u_2 adapter = infoBarLayout.adapter;
                CartDetailResponse cartDetailResponse = (CartDetailResponse) argument;
                if (adapter != null) {
                    // The adapter is given the messages even when the bar will be hidden, so its
                    // contents always follow the latest response.
                    adapter.d(cartDetailResponse != null ? cartDetailResponse.getMessages() : null);
                }
                Collection cartItems;
                if (cartDetailResponse != null) {
                    cartItems = cartDetailResponse.getCartItems();
                } else {
                    cartItems = null;
                }
                // Visible only when both the cart items and the messages are non-empty
                if (cartItems != null && !cartItems.isEmpty()) {
                    if (cartDetailResponse != null) {
                        list = cartDetailResponse.getMessages();
                        listObject = list;
                    }
                    if (listObject != null && !list.isEmpty()) {
                        visibility = View.VISIBLE;
                    }
                }
                infoBarLayout.setVisibility(visibility);
                break;
            }
            case 25: {
                // Forwards the audio sink event through the dispatcher's component listener to the
                // player's handler.
                androidx.media3.exoplayer.audio.a_2 dispatcher = (androidx.media3.exoplayer.audio.a_2) receiver;
                e_2.b_2 componentListener = dispatcher.b;
                AudioSink.a_2 sinkEvent = (AudioSink.a_2) argument;
                componentListener.this$0.r.q(sinkEvent);
                break;
            }
            default: {
                // Any task id above 25 lands here, so the receiver must be an audio event
                // dispatcher and the argument decoder statistics.
                androidx.media3.exoplayer.audio.a_2 dispatcher = (androidx.media3.exoplayer.audio.a_2) receiver;
                DecoderStats decoderStats = (DecoderStats) argument;
                // Makes the latest counter values visible to this thread
                synchronized (decoderStats) {}
                e_2.b_2 componentListener = dispatcher.b;
                componentListener.this$0.r.j(decoderStats);
                break;
            }
        }
    }

    /**
     * Places the String in argument and the Serializable in receiver, the reverse of the other
     * constructor's order, so the branches that read strings (such as 9) get them in the expected
     * slots.
     */
    public UiActionTask(String value, Serializable serializable, int taskId) {
        this.taskId = taskId;
        this.argument = value;
        this.receiver = serializable;
    }
}
