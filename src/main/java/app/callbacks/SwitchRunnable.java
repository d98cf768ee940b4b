/*
 * Packs a target object and an integer kind into a Runnable, so one class can be posted as many
 * different deferred tasks. run() casts the target to the type its kind expects and performs that
 * task. Two more constructors fix the kind: one for a success callback (kind 18), and one for a
 * progress callback (kind 4) that also stores the current and max values which run() hands back.
 * Most cases set a readiness flag, change a view or forward to one method, while kinds 0, 13, 19
 * and 25 carry longer logic. Any kind outside 0 to 28 runs the default, which needs a
 * SokNetPayFragment target.
 */
package app.callbacks;

import androidx.media3.exoplayer.source.k_2;

import app.actions.BaseBindingFragment;
import app.actions.BaseLifecycle;
import app.callback.OfferPostAction;
import app.ui.base.BaseLayout;
import ui.landing.WinCardAnimator;

import J3.s_2;
import J3.v_2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import b3.l_2;
import b3.m_2;

import com.airbnb.lottie.A_2;
import com.facebook.GraphRequest;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.w_2;
import com.google.firebase.messaging.x_2;
import com.google.firebase.messaging.y_2;
import com.almedex.ceptesok.controller.fragment.DashboardFragment;
import com.almedex.ceptesok.controller.fragment.MyWalletFragment;
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment;
import com.almedex.ceptesok.controller.fragment.PaymentOptionsFragment;
import com.almedex.ceptesok.controller.fragment.QrCodeFragment;
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateAddressFragment;
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutPaymentFragment;
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment;
import com.almedex.ceptesok.databinding.LayoutPaymentOptionsBinding;
import com.almedex.ceptesok.view.layout.paymenttype.PaymentOptionsLayout;
import com.almedex.ceptesok.view.layout.toolbar.WinWalletQrCodeToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultWebView;
import com.almedex.ceptesok.view.widget.DeliveryFeeProgressView;
import com.almedex.ceptesok.view.widget.InsertBannerView;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import r4.j_2;
import r4.q_2;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on {@code target}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and every other value uses
     * the default.
     */
    public final int kind;
    /**
     * The object acted on. Its runtime type must match the cast of the chosen kind, or run()
     * throws ClassCastException.
     */
    public final Object target;
    // The progress values of kind 4, handed to the callback by run().
    public long current;
    public long max;

    /**
     * Leaves current and max at 0. A kind 4 task built here passes 0 and 0 to its callback unless
     * the public fields are set before run().
     */
    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // i serves two purposes. Case 0 passes it to SwitchCallback as kind 0, and case 13 uses it
        // as the loop index from 0.
        int i = 0;
        switch (this.kind) {
            case 0:
                int defaultValue = PaymentOptionsLayout.DEFAULT_VALUE;
                PaymentOptionsLayout layout = (PaymentOptionsLayout) this.target;
                // No animation starts while the card is hidden or gone, or
                // while the layout is detached from the window.
                if (((LayoutPaymentOptionsBinding) layout.getBinding()).checkoutWinWalletPaymentOption.cvCheckoutWinBalanceCard.getVisibility() != View.VISIBLE || !layout.isAttachedToWindow()) {
                    return;
                }
                // Cancels any running animator before the field is overwritten, so the old one is
                // stopped before its reference is lost.
                WinCardAnimator winCardAnimator = layout.balanceCardAnimator;
                if (winCardAnimator != null) {
                    winCardAnimator.cancelAnimations();
                }
                CardView cvCheckoutWinBalanceCard = ((LayoutPaymentOptionsBinding) layout.getBinding()).checkoutWinWalletPaymentOption.cvCheckoutWinBalanceCard;
                Intrinsics.checkNotNullExpressionValue(cvCheckoutWinBalanceCard, "cvCheckoutWinBalanceCard");
                ConstraintLayout clCheckoutWinBalanceTop = ((LayoutPaymentOptionsBinding) layout.getBinding()).checkoutWinWalletPaymentOption.clCheckoutWinBalanceTop;
                Intrinsics.checkNotNullExpressionValue(clCheckoutWinBalanceTop, "clCheckoutWinBalanceTop");
                ImageView ivCheckoutWinLogo = ((LayoutPaymentOptionsBinding) layout.getBinding()).checkoutWinWalletPaymentOption.ivCheckoutWinLogo;
                Intrinsics.checkNotNullExpressionValue(ivCheckoutWinLogo, "ivCheckoutWinLogo");
                View viewCheckoutShimmer = ((LayoutPaymentOptionsBinding) layout.getBinding()).checkoutWinWalletPaymentOption.viewCheckoutShimmer;
                Intrinsics.checkNotNullExpressionValue(viewCheckoutShimmer, "viewCheckoutShimmer");
                Resources resources = layout.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // Binds a SwitchCallback of kind 0 to this layout and gives it to the new animator
                // as its callback.
                SwitchCallback callback = new SwitchCallback(i, layout);
                WinCardAnimator winCardAnimator2 = new WinCardAnimator(cvCheckoutWinBalanceCard, clCheckoutWinBalanceTop, ivCheckoutWinLogo, viewCheckoutShimmer, resources, callback);
                // Stores the animator on the layout before starting it, so a later run of this
                // task can cancel it.
                layout.balanceCardAnimator = winCardAnimator2;
                winCardAnimator2.start();
                return;
            case 1:
                ((k_2) this.target).Q = true;
                return;
            case 2:
                WinWalletQrCodeToolbarLayout.applyCloseIconVisibility((WinWalletQrCodeToolbarLayout) this.target);
                return;
            case 3:
                ((com.google.firebase.installations.a_2) this.target).b();
                return;
            case 4:
                ((GraphRequest.e_2) ((GraphRequest.b_2) this.target)).b(this.current, this.max);
                return;
            case 5:
                BaseLifecycle host = (BaseLifecycle) this.target;
                // Sets the ready flag before onLayoutReady() runs, so code called from that hook
                // already sees the layout as ready.
                host.mIsLayoutReady = true;
                host.onLayoutReady();
                return;
            case 6:
                ((BaseBindingFragment) this.target).onLayoutReady();
                return;
            case 7:
                ((DashboardFragment) this.target).restartToolbarWalletAnimations();
                return;
            case 8:
                ((MyWalletFragment) this.target).setUpWinCardAnimation();
                return;
            case 9:
                OrderDetailFragment.runOrderCallback((OrderDetailFragment) this.target);
                return;
            // GONE hides the group and also frees its layout space, unlike INVISIBLE.
            case 10:
                ((ViewGroup) this.target).setVisibility(View.GONE);
                return;
            // Runs the fragment's refresh runnable at once on the current thread rather than
            // posting it.
            case 11:
                ((QrCodeFragment) this.target).getRefreshRunnable().run();
                return;
            case 12:
                ((AddOrUpdateAddressFragment) this.target).getBinding().scroll.fullScroll(View.FOCUS_DOWN);
                return;
            case 13:
                // When g3.a_2.b returns true for X2.e_2, the whole step is skipped. Otherwise an
                // Exception breaks to the done label and is dropped, while any other Throwable
                // leaves the handle block and goes to CrashShieldHandler.handleThrowable with
                // X2.e_2 as the owning class.
                X2.e_2 observer = (X2.e_2) this.target;
                if (!g3.a_2.b(X2.e_2.class)) {
                    done: {
                        Throwable failure;
                        handle: {
                            Exception ignoredException;
                            try {
                                Intrinsics.checkNotNullParameter(observer, "this$0");
                                try {
                                    int unusedFlag = T2.e_2.a;
                                } catch (Exception caught) {
                                    ignoredException = caught;
                                    break done;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break handle;
                            }
                            // The activity is read from the reference twice. If the reference has
                            // been cleared, or no root view is found, no listener is attached.
                            Reference activityReference = observer.a;
                            try {
                                try {
                                    View rootView = T2.e_2.b((Activity) activityReference.get());
                                    Activity activity = (Activity) activityReference.get();
                                    if (rootView != null && activity != null) {
                                        // Checks each clickable view under the root and skips
                                        // those flagged as sensitive user data. A listener is
                                        // attached only when the view's text is 1 to 300
                                        // characters long: a 12-character label qualifies, but an
                                        // empty or a 301-character text does not.
                                        ArrayList children = new ArrayList(com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy.getAllClickableViews(rootView));
                                        int size = children.size();
                                        while (i < size) {
                                            Object child = children.get(i);
                                            // Advances i before any continue, so a skipped view
                                            // cannot stall the loop.
                                            i++;
                                            View childView = (View) child;
                                            if (com.facebook.appevents.codeless.internal.SensitiveUserDataUtils.isSensitiveUserData(childView)) {
                                                continue;
                                            }
                                            String text = com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy.getTextOfViewRecursively(childView);
                                            if (text.length() > 0 && text.length() <= 300) {
                                                HashSet viewSet = new HashSet(); // the library keeps its attached-listener set private; this read was unused
                                                String localClassName = activity.getLocalClassName();
                                                Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                                com.facebook.appevents.suggestedevents.ViewOnClickListener.Companion.attachListener$facebook_core_release(childView, rootView, localClassName);
                                            }
                                        }
                                    }
                                    // A normal finish returns here, so handleThrowable runs only
                                    // for a caught failure.
                                    return;
                                } catch (Exception caught) {
                                    ignoredException = caught;
                                    break done;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                            }
                        }
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(failure, X2.e_2.class);
                    }
                }
                return;
            case 14:
                ((CheckoutPaymentFragment) this.target).refreshUI();
                return;
            case 15:
                BaseLayout baseLayout = (BaseLayout) this.target;
                int defaultFlags = BaseLayout.DEFAULT_FLAGS;
                baseLayout.onStart();
                return;
            case 16:
                b3.i_2.g((b3.i_2) this.target);
                return;
            case 17:
                ((b3.k_2.a_2) this.target).a();
                return;
            case 18:
                ((m_2.b_2) this.target).onSuccess();
                return;
            case 19:
                A_2 drawable = (A_2) this.target;
                // With a non-null layer, the semaphore is held while the layer's progress is set
                // from the animator's absolute value, and it is released in finally. An
                // interrupted acquire is swallowed and the update is skipped.
                Semaphore semaphore = drawable.f0;
                com.airbnb.lottie.model.layer.CompositionLayer layer = drawable.p;
                if (layer != null) {
                    try {
                        semaphore.acquire();
                        layer.setProgress(drawable.b.getAnimatedValueAbsolute());
                        if (A_2.k0 && drawable.d0) {
                            // Creates the main-looper handler and its kind 17 action once, on
                            // first need, and reuses them for later posts. They are posted only
                            // when A_2.k0 and the drawable's d0 flag are both true.
                            if (drawable.g0 == null) {
                                drawable.g0 = new Handler(Looper.getMainLooper());
                                drawable.h0 = new OfferPostAction(17, drawable);
                            }
                            drawable.g0.post(drawable.h0);
                        }
                    } catch (InterruptedException interrupted) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 20:
                DeviceAuthDialog dialog = (DeviceAuthDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.i();
                return;
            // Requests focus now and posts a kind 20 action on the same field to its message
            // queue, so that action runs later on the UI thread.
            case 21:
                ((EditText) this.target).requestFocus();
                ((EditText) this.target).post(new OfferPostAction(20, (EditText) this.target));
                return;
            case 22:
                com.google.android.material.textfield.h textFieldHelper = (com.google.android.material.textfield.h) this.target;
                // Reads the popup state once and passes the same value to t() and to the m field,
                // so both agree.
                boolean popupShowing = textFieldHelper.h.isPopupShowing();
                textFieldHelper.t(popupShowing);
                textFieldHelper.m = popupShowing;
                return;
            case 23:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 24:
                ((com.google.android.material.timepicker.c_2) this.target).h();
                return;
            case 25:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                // Syncs the retention flag only on API 29 (Q) and newer, and only when the stored
                // preference is missing or differs from messaging.h(). For example, stored true
                // with a current value of false sends an update.
                Context context = com.google.firebase.FirebaseApp.getInstance().getApplicationContext();
                w_2.a(context);
                boolean proxyRetention = messaging.h();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SharedPreferences preferences = y_2.a(context);
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != proxyRetention) {
                        J3.b_2 rpc = messaging.d.c;
                        q_2 task;
                        // When rpc.c.a() returns at least 241100000, the value goes out as an IPC
                        // message of type 4. Below that, for example at 241099999, the task fails
                        // at once with SERVICE_NOT_AVAILABLE. Either way, the same listener
                        // receives the outcome.
                        if (rpc.c.a() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyRetention);
                            v_2 ipcClient = v_2.a(rpc.b);
                            int requestId;
                            // Takes and increments the request id under the client's lock, so
                            // concurrent callers get distinct ids.
                            synchronized (ipcClient) {
                                requestId = ipcClient.d++;
                            }
                            task = ipcClient.b(new s_2(requestId, 4, bundle));
                        } else {
                            task = j_2.d(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        task.f(new t1.c_2(), new x_2(context, proxyRetention));
                    }
                }
                // Calls h() again here instead of reusing proxyRetention. Only a true result calls
                // f().
                if (messaging.h()) {
                    messaging.f();
                }
                return;
            case 26:
                ((DefaultWebView) this.target).applyHtmlContent();
                return;
            case 27:
                // Ignores a null callback. Otherwise the callback is invoked once per run.
                Function0<Unit> function0 = ((DeliveryFeeProgressView) this.target).onFreeDeliveryReached;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 28:
                InsertBannerView.setBanner((InsertBannerView) this.target);
                return;
            // Handles any unmatched kind, including a negative one. The target must be a
            // SokNetPayFragment.
            default:
                ((SokNetPayFragment) this.target).updateSelectedCardInWinWalletRow();
                return;
        }
    }

    /**
     * Fixes the kind at 18, so run() calls onSuccess() on the given callback.
     */
    public SwitchRunnable(m_2.b_2 successCallback, l_2 result) {
        this.kind = 18;
        this.target = successCallback;
    }

    /**
     * Fixed to kind 4. The current and max values are stored and handed to the callback by run().
     */
    public SwitchRunnable(GraphRequest.Callback progressCallback, long current, long max) {
        this.kind = 4;
        this.target = progressCallback;
        this.current = current;
        this.max = max;
    }
}
