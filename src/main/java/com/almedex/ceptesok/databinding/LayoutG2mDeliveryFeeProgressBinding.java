/*
 * Wraps one inflated layout_g2m_delivery_fee_progress tree and exposes eleven views as final
 * fields. Ten are children found by ID, and deliveryFeeContainer is the root itself cast to
 * FrameLayout. Both inflate overloads build the tree and delegate to bind. bind checks each lookup
 * in turn, returns a fully populated binding when all succeed, and otherwise throws naming the
 * first missing ID.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import g2m.view.widget.G2MDeliveryFeeProgressView;

/**
 * Holds direct references to the views of layout_g2m_delivery_fee_progress. The root view must be a
 * FrameLayout.
 */
public final class LayoutG2mDeliveryFeeProgressBinding implements ViewBinding {
    /**
     * Same object as deliveryFeeContainer; both come from the single rootView reference in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout deliveryFeeContainer;

    /**
     * The lookup result is cast to this custom view type, so the XML must declare a
     * G2MDeliveryFeeProgressView or a subclass under this ID.
     */
    @NonNull
    public final G2MDeliveryFeeProgressView deliveryFeeProgressView;

    @NonNull
    public final FrameLayout flProgressBarContainer;

    @NonNull
    public final ImageView ivFreeDeliverySuccess;

    @NonNull
    public final LinearLayout llFreeDeliverySuccess;

    @NonNull
    public final LinearLayout llMinimumCartWarning;

    /**
     * Lottie animation view; its lookup requires the declared view to be a LottieAnimationView or
     * a subclass.
     */
    @NonNull
    public final LottieAnimationView lottieConfetti;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView tvFreeDeliverySuccess;

    /**
     * Typed as DefaultTextView rather than TextView, so replacing it in the XML with a plain
     * TextView makes bind fail with ClassCastException.
     */
    @NonNull
    public final DefaultTextView tvMinimumCartWarning;

    /**
     * Private: bind is the only caller, and it passes only views that were found.
     */
    private LayoutG2mDeliveryFeeProgressBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout deliveryFeeContainer,
            @NonNull G2MDeliveryFeeProgressView deliveryFeeProgressView,
            @NonNull FrameLayout flProgressBarContainer,
            @NonNull ImageView ivFreeDeliverySuccess,
            @NonNull LinearLayout llFreeDeliverySuccess,
            @NonNull LinearLayout llMinimumCartWarning,
            @NonNull LottieAnimationView lottieConfetti,
            @NonNull RadioButton radioButton,
            @NonNull TextView tvFreeDeliverySuccess,
            @NonNull DefaultTextView tvMinimumCartWarning) {
        this.rootView = rootView;
        this.deliveryFeeContainer = deliveryFeeContainer;
        this.deliveryFeeProgressView = deliveryFeeProgressView;
        this.flProgressBarContainer = flProgressBarContainer;
        this.ivFreeDeliverySuccess = ivFreeDeliverySuccess;
        this.llFreeDeliverySuccess = llFreeDeliverySuccess;
        this.llMinimumCartWarning = llMinimumCartWarning;
        this.lottieConfetti = lottieConfetti;
        this.radioButton = radioButton;
        this.tvFreeDeliverySuccess = tvFreeDeliverySuccess;
        this.tvMinimumCartWarning = tvMinimumCartWarning;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no LayoutParams to become
     * and are dropped.
     */
    @NonNull
    public static LayoutG2mDeliveryFeeProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutG2mDeliveryFeeProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not forwarded: parent only shapes the root's
        // LayoutParams, and attaching below keeps the inflated root, rather than the parent, as
        // the view handed to bind.
        View root = inflater.inflate(R.layout.layout_g2m_delivery_fee_progress, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout holding every listed ID; otherwise this throws
     * NullPointerException for a missing view or ClassCastException for a wrong type.
     */
    @NonNull
    public static LayoutG2mDeliveryFeeProgressBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        // A break out of this labeled block means the lookup for the current id returned null;
        // success always leaves through the return at its end.
        missingId:
        {
            // deliveryFeeContainer has no lookup here, because findChildViewById searches only
            // below rootView and that field is the root itself.
            id = R.id.deliveryFeeProgressView;
            G2MDeliveryFeeProgressView deliveryFeeProgressView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFeeProgressView == null) {
                break missingId;
            }

            id = R.id.flProgressBarContainer;
            FrameLayout flProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (flProgressBarContainer == null) {
                break missingId;
            }

            id = R.id.ivFreeDeliverySuccess;
            ImageView ivFreeDeliverySuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivFreeDeliverySuccess == null) {
                break missingId;
            }

            id = R.id.llFreeDeliverySuccess;
            LinearLayout llFreeDeliverySuccess = ViewBindings.findChildViewById(rootView, id);
            if (llFreeDeliverySuccess == null) {
                break missingId;
            }

            id = R.id.llMinimumCartWarning;
            LinearLayout llMinimumCartWarning = ViewBindings.findChildViewById(rootView, id);
            if (llMinimumCartWarning == null) {
                break missingId;
            }

            id = R.id.lottieConfetti;
            LottieAnimationView lottieConfetti = ViewBindings.findChildViewById(rootView, id);
            if (lottieConfetti == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.tvFreeDeliverySuccess;
            TextView tvFreeDeliverySuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeDeliverySuccess == null) {
                break missingId;
            }

            id = R.id.tvMinimumCartWarning;
            DefaultTextView tvMinimumCartWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumCartWarning == null) {
                break missingId;
            }

            // Taking the root by cast is the only check of its type; a non-FrameLayout root passes
            // every lookup above and fails here.
            FrameLayout deliveryFeeContainer = (FrameLayout) rootView;
            return new LayoutG2mDeliveryFeeProgressBinding((FrameLayout) rootView,
                    deliveryFeeContainer,
                    deliveryFeeProgressView,
                    flProgressBarContainer,
                    ivFreeDeliverySuccess,
                    llFreeDeliverySuccess,
                    llMinimumCartWarning,
                    lottieConfetti,
                    radioButton,
                    tvFreeDeliverySuccess,
                    tvMinimumCartWarning);
        }
        // Example: with both lottieConfetti and radioButton absent, the lottieConfetti check
        // breaks first, so id stays R.id.lottieConfetti and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
