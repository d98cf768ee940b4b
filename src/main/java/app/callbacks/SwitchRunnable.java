package app.callbacks;


import app.actions.BaseBindingFragment;
import app.actions.LayoutReadyHost;
import app.callback.OfferPostAction;
import app.ui.base.BaseLayout;
import ui.landing.WinCardAnimator;


import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.controller.fragment.DashboardFragment;
import com.almedex.ceptesok.controller.fragment.DashboardFragment$startToolbarWalletAnimations$1$1;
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


import kotlin.jvm.functions.Function0;

import kotlin.Unit;


/**
 * Runs one of several deferred actions, chosen by {@code kind}, on {@code target}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and any other value falls
     * to the default branch. The target must have the type that branch casts to, or run() throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pair kind with a target of the matching type. Nothing here checks that they
     * match.
     */
    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Holds 0 when case 0 passes it to SwitchCallback. Case 13 also uses it as its loop index
        // and counts up from this 0.
        int i = 0;
        switch (this.kind) {
            case 0:
                int defaultValue = PaymentOptionsLayout.DEFAULT_VALUE;
                PaymentOptionsLayout layout = (PaymentOptionsLayout) this.target;
                // 0 is View.VISIBLE. No animation starts while the card is hidden or gone, or
                // while the layout is detached from the window.
                if (((LayoutPaymentOptionsBinding) layout.getBinding()).checkoutWinWalletPaymentOption.cvCheckoutWinBalanceCard.getVisibility() != 0 || !layout.isAttachedToWindow()) {
                    return;
                }
                // Any earlier animator is cancelled first so that two animators never drive the
                // same card views at once.
                WinCardAnimator winCardAnimator = layout.pendingTask;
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
                Function0<Boolean> callback = () -> cvCheckoutWinBalanceCard.getVisibility() == 0 && layout.isAttachedToWindow();
                WinCardAnimator winCardAnimator2 = new WinCardAnimator(cvCheckoutWinBalanceCard, clCheckoutWinBalanceTop, ivCheckoutWinLogo, viewCheckoutShimmer, resources, callback);
                // Stored before start() so that a later run can find it and cancel it.
                layout.pendingTask = winCardAnimator2;
                winCardAnimator2.start();
                return;
            case 1:
                // R8 copy of media3 internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 1: media3 internal");
            case 2:
                WinWalletQrCodeToolbarLayout.applyCloseIconVisibility((WinWalletQrCodeToolbarLayout) this.target);
                return;
            case 3:
                // R8 copy of firebase-installations internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 3: firebase-installations internal");
            case 4:
                // R8 copy of facebook GraphRequest internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 4: facebook GraphRequest internal");
            case 5:
                LayoutReadyHost host = (LayoutReadyHost) this.target;
                // The flag is set before the callback, so code run from onLayoutReady() already
                // sees the layout as ready.
                host.mIsLayoutReady = true;
                host.onLayoutReady();
                return;
            case 6:
                ((BaseBindingFragment) this.target).onLayoutReady();
                return;
            case 7:
                DashboardFragment$startToolbarWalletAnimations$1$1.restartToolbarWalletAnimations((DashboardFragment) this.target);
                return;
            case 8:
                MyWalletFragment.setUpWinCardAnimation((MyWalletFragment) this.target);
                return;
            case 9:
                OrderDetailFragment.runOrderCallback((OrderDetailFragment) this.target);
                return;
            case 10:
                PaymentOptionsFragment.hideLayout((ViewGroup) this.target);
                return;
            case 11:
                QrCodeFragment.runScheduledRefresh((QrCodeFragment) this.target);
                return;
            case 12:
                AddOrUpdateAddressFragment.scrollToBottom((AddOrUpdateAddressFragment) this.target);
                return;
            case 13:
                // R8 copy of facebook codeless internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 13: facebook codeless internal");
            case 14:
                CheckoutPaymentFragment.postRefreshUI((CheckoutPaymentFragment) this.target);
                return;
            case 15:
                BaseLayout baseLayout = (BaseLayout) this.target;
                int defaultFlags = BaseLayout.DEFAULT_FLAGS;
                baseLayout.onStart();
                return;
            case 16:
                // R8 copy of play-services internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 16: play-services internal");
            case 17:
                // R8 copy of play-services internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 17: play-services internal");
            case 18:
                // R8 copy of play-services internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 18: play-services internal");
            case 19:
                // R8 copy of lottie internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 19: lottie internal");
            case 20:
                // R8 copy of facebook-login internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 20: facebook-login internal");
            case 21:
                ((EditText) this.target).requestFocus();
                ((EditText) this.target).post(new OfferPostAction(20, (EditText) this.target));
                return;
            case 22:
                // R8 copy of material textfield internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 22: material textfield internal");
            case 23:
                // R8 copy of material TextInputLayout internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 23: material TextInputLayout internal");
            case 24:
                // R8 copy of material timepicker internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 24: material timepicker internal");
            case 25:
                // R8 copy of firebase-messaging internals (private members); the served library runs its own code.
                throw new IllegalStateException("SwitchRunnable kind 25: firebase-messaging internal");
            case 26:
                DefaultWebView.loadHtmlContent((DefaultWebView) this.target);
                return;
            case 27:
                Function0<Unit> function0 = ((DeliveryFeeProgressView) this.target).onFreeDeliveryReached;
                // The callback is optional. When it is null, reaching free delivery does nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 28:
                InsertBannerView.setBanner((InsertBannerView) this.target);
                return;
            default:
                SokNetPayFragment.refreshCardRowFromFragment((SokNetPayFragment) this.target);
                return;
        }
    }

    /**
     * Fixed to kind 18. The result argument is not stored, so run() only calls onSuccess() on the
     * callback.
     */
    public SwitchRunnable(Object successCallback, Object result) {
        this.kind = 18;
        this.target = successCallback;
    }

    /**
     * Fixed to kind 4. The current and max values are not stored, so run() never sees them.
     */
    public SwitchRunnable(Object progressCallback, long current, long max) {
        this.kind = 4;
        this.target = progressCallback;
    }
}
