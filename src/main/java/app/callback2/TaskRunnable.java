package app.callback2;

import android.app.job.JobParameters;
import android.view.View;

import app.cart2.CheckoutDeliveryOptionItem;
import kotlin.jvm.internal.Intrinsics;


import com.telnenix.geofence.manager.GeofenceJobScheduler;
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

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one of several small tasks, selected by kind, on a target and an argument.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * This constructor always builds kind 4, and its third parameter is not stored. Kind 4 only
     * dereferences both values, so it throws NullPointerException when either is null.
     */
    public TaskRunnable(Object handler, Object listener, Object ignored) {
        this.kind = 4;
        this.target = handler;
        this.argument = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // R8 copy of media3 internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 0: media3 internal");
            }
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
                // R8 copy of androidx core font internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 3: androidx core font internal");
            }
            case 4: {
                // R8 copy of media3 video internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 4: media3 video internal");
            }
            case 5: {
                // R8 copy of media3 video internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 5: media3 video internal");
            }
            case 6: {
                // R8 copy of media3 video internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 6: media3 video internal");
            }
            case 7: {
                // GeofenceJobScheduler this$0, JobParameters params
                AtomicInteger counter = GeofenceJobScheduler.a;
                GeofenceJobScheduler scheduler = (GeofenceJobScheduler) target;
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                JobParameters params = (JobParameters) argument;
                Intrinsics.checkNotNullParameter(params, "$params");
                // Passing false to jobFinished asks the scheduler not to reschedule this job. The
                // scheduler and the parameters must both be non-null.
                scheduler.jobFinished(params, false);
                return;
            }
            case 8: {
                // R8 copy of media3 surface internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 8: media3 surface internal");
            }
            case 9: {
                // R8 copy of facebook GraphRequest internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 9: facebook GraphRequest internal");
            }
            case 10: {
                // R8 copy of facebook appevents internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 10: facebook appevents internal");
            }
            case 11: {
                // R8 copy of facebook appevents internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 11: facebook appevents internal");
            }
            case 12: {
                // R8 copy of facebook codeless internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 12: facebook codeless internal");
            }
            case 13: {
                // R8 copy of firebase internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 13: firebase internal");
            }
            case 14: {
                // OrderDetailFragment this$0, FragmentOrderDetailBinding binding
                OrderDetailFragment.updateActionButtons((OrderDetailFragment) target, (FragmentOrderDetailBinding) argument);
                return;
            }
            case 15: {
                // R8 copy of facebook appevents internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 15: facebook appevents internal");
            }
            case 16: {
                // R8 copy of appcompat internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 16: appcompat internal");
            }
            case 17: {
                // R8 copy of material datepicker internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 17: material datepicker internal");
            }
            case 18: {
                // R8 copy of firebase components internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 18: firebase components internal");
            }
            case 19: {
                // R8 copy of datatransport internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 19: datatransport internal");
            }
            case 20: {
                // R8 copy of firebase internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 20: firebase internal");
            }
            case 21: {
                // R8 copy of datatransport internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 21: datatransport internal");
            }
            case 22: {
                // R8 copy of firebase messaging internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 22: firebase messaging internal");
            }
            case 23: {
                // G2MPackageChooseLayout this$0, CartDetailResponse response
                int defaultValue = G2MPackageChooseLayout.DEFAULT_VALUE;
                G2MPackageChooseLayout context = (G2MPackageChooseLayout) target;
                LayoutG2mPackageChooseAndOrderHistoryBinding binding = (LayoutG2mPackageChooseAndOrderHistoryBinding)context.getBinding();
                G2MOrderSummaryLayout binding2 = binding.orderSummaryLayout;
                CartDetailResponse cartDetailResponse = (CartDetailResponse) argument;
                binding2.setData(cartDetailResponse != null ? cartDetailResponse.getCartSummary() : null, null);
                int visibility = View.GONE;
                // The order summary is updated even when it is null. The layout is visible only
                // when the response has a summary and a non-empty item list; otherwise it is GONE.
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
                // R8 copy of firebase crashlytics internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 25: firebase crashlytics internal");
            }
            case 26: {
                // R8 copy of media3 internals; the served library runs its own code.
                throw new IllegalStateException("TaskRunnable kind 26: media3 internal");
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
                PackageChooseLayout context = (PackageChooseLayout) target;
                LayoutPackageChooseAndOrderHistoryBinding binding = (LayoutPackageChooseAndOrderHistoryBinding)context.getBinding();
                OrderSummaryLayout binding2 = binding.orderSummaryLayout;
                CartDetailResponse cartDetailResponse = (CartDetailResponse) argument;
                binding2.setData(cartDetailResponse != null ? cartDetailResponse.getCartSummary() : null, null);
                int visibility = View.GONE;
                // Same rule as kind 23. The layout is visible only with a summary and at least one
                // cart item.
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
                if (layout.isAttachedToWindow()) {
                    LayoutWinBalanceStaticPriceBinding binding = (LayoutWinBalanceStaticPriceBinding) argument;
                    // The price is shifted down by half the benefit row's height. For example, a
                    // height of 80 px gives a translation of 40. Nothing changes while the layout
                    // is detached.
                    binding.flPrice.setTranslationY(binding.llBenefit.getHeight() / 2.0f);
                }
                return;
            }
        }
    }

    /**
     * kind selects the branch in run(), and any value outside 0 to 28 takes the default branch.
     * target and argument must match the casts of that branch, or run() throws ClassCastException.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
