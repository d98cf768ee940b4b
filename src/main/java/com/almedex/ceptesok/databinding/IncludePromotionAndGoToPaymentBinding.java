/*
 * Binds the full payment footer: a LinearLayout root with eighteen children. They cover the
 * continue button, a delivery fee progress layout, the cart promotion row, three LinearLayout
 * containers, and four description and price TextView pairs for cart, delivery fee, detailed cart
 * and order amount. Views come from either inflate overload, or from elsewhere through bind, which
 * finds every child by ID in field order and constructs the instance only if none is missing. The
 * first missing ID ends binding with a NullPointerException naming it, so renaming or deleting a
 * view in the layout XML makes bind throw at runtime.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.DeliveryFeeProgressLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

/**
 * {@link IncludePromotionAndGoToPaymentBinding} holds the views of the promotion and go to payment footer, including the order and delivery fee details.
 */
public final class IncludePromotionAndGoToPaymentBinding implements ViewBinding {

    /**
     * Held privately and returned by getRoot with the LinearLayout type, the same type the root is
     * cast to in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DefaultButton btnContinue;
    /**
     * Typed as DeliveryFeeProgressLayout, not the G2M progress layout class, so the view under
     * this ID must be a DeliveryFeeProgressLayout or a subclass for bind's cast to pass.
     */
    @NonNull
    public final DeliveryFeeProgressLayout deliveryFeeProgressLayout;
    @NonNull
    public final View footerShadowView;
    @NonNull
    public final ImageView ivCartPromoInfo;
    @NonNull
    public final LinearLayout llCartPromo;
    @NonNull
    public final LinearLayout llDeliveryFee;
    @NonNull
    public final LinearLayout llDetailedOrderInfo;
    @NonNull
    public final LinearLayout llOrderInfo;
    @NonNull
    public final TextView tvCartDescription;
    @NonNull
    public final TextView tvCartPrice;
    @NonNull
    public final TextView tvCartPromo;
    @NonNull
    public final TextView tvDeliveryFeeDescription;
    @NonNull
    public final TextView tvDeliveryFeePrice;
    @NonNull
    public final TextView tvDetailedCartDescription;
    @NonNull
    public final TextView tvDetailedCartPrice;
    @NonNull
    public final TextView tvOrderAmountDescription;
    @NonNull
    public final TextView tvOrderAmountPrice;
    /**
     * vDivider and footerShadowView are typed as plain View, so any view class with these IDs
     * satisfies bind.
     */
    @NonNull
    public final View vDivider;

    /**
     * Called only from bind once all eighteen lookups have returned non-null. Many neighbouring
     * parameters share a type, so swapping two TextViews here would still compile and bind views
     * to the wrong fields.
     */
    private IncludePromotionAndGoToPaymentBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton btnContinue, @NonNull DeliveryFeeProgressLayout deliveryFeeProgressLayout, @NonNull View footerShadowView, @NonNull ImageView ivCartPromoInfo, @NonNull LinearLayout llCartPromo, @NonNull LinearLayout llDeliveryFee, @NonNull LinearLayout llDetailedOrderInfo, @NonNull LinearLayout llOrderInfo, @NonNull TextView tvCartDescription, @NonNull TextView tvCartPrice, @NonNull TextView tvCartPromo, @NonNull TextView tvDeliveryFeeDescription, @NonNull TextView tvDeliveryFeePrice, @NonNull TextView tvDetailedCartDescription, @NonNull TextView tvDetailedCartPrice, @NonNull TextView tvOrderAmountDescription, @NonNull TextView tvOrderAmountPrice, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.deliveryFeeProgressLayout = deliveryFeeProgressLayout;
        this.footerShadowView = footerShadowView;
        this.ivCartPromoInfo = ivCartPromoInfo;
        this.llCartPromo = llCartPromo;
        this.llDeliveryFee = llDeliveryFee;
        this.llDetailedOrderInfo = llDetailedOrderInfo;
        this.llOrderInfo = llOrderInfo;
        this.tvCartDescription = tvCartDescription;
        this.tvCartPrice = tvCartPrice;
        this.tvCartPromo = tvCartPromo;
        this.tvDeliveryFeeDescription = tvDeliveryFeeDescription;
        this.tvDeliveryFeePrice = tvDeliveryFeePrice;
        this.tvDetailedCartDescription = tvDetailedCartDescription;
        this.tvDetailedCartPrice = tvDetailedCartPrice;
        this.tvOrderAmountDescription = tvOrderAmountDescription;
        this.tvOrderAmountPrice = tvOrderAmountPrice;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false), leaving the root detached and without parent
     * layout params.
     */
    @NonNull
    public static IncludePromotionAndGoToPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root rather than parent,
     * then attaches it with addView when requested; a true flag needs a non-null parent.
     */
    @NonNull
    public static IncludePromotionAndGoToPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_promotion_and_go_to_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePromotionAndGoToPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the constructor's parameter order and stop at the first null, so only
            // the earliest missing view is ever reported.
            id = R.id.btnContinue;
            DefaultButton btnContinue = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.deliveryFeeProgressLayout;
            // A view of another class under this ID makes the cast throw ClassCastException rather
            // than the missing-ID NullPointerException.
            DeliveryFeeProgressLayout deliveryFeeProgressLayout = (DeliveryFeeProgressLayout) ViewBindings.findChildViewById(rootView, id);
            if (deliveryFeeProgressLayout == null) {
                break missingId;
            }

            id = R.id.footerShadowView;
            View footerShadowView = ViewBindings.findChildViewById(rootView, id);
            if (footerShadowView == null) {
                break missingId;
            }

            id = R.id.ivCartPromoInfo;
            ImageView ivCartPromoInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCartPromoInfo == null) {
                break missingId;
            }

            id = R.id.llCartPromo;
            LinearLayout llCartPromo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCartPromo == null) {
                break missingId;
            }

            id = R.id.llDeliveryFee;
            LinearLayout llDeliveryFee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryFee == null) {
                break missingId;
            }

            id = R.id.llDetailedOrderInfo;
            LinearLayout llDetailedOrderInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDetailedOrderInfo == null) {
                break missingId;
            }

            id = R.id.llOrderInfo;
            LinearLayout llOrderInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOrderInfo == null) {
                break missingId;
            }

            id = R.id.tvCartDescription;
            TextView tvCartDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCartDescription == null) {
                break missingId;
            }

            // Example: if tvCartPrice is the only missing view, the nine lookups above succeed, id
            // equals R.id.tvCartPrice at the break, and the eight lookups after it never run.
            id = R.id.tvCartPrice;
            TextView tvCartPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCartPrice == null) {
                break missingId;
            }

            id = R.id.tvCartPromo;
            TextView tvCartPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCartPromo == null) {
                break missingId;
            }

            id = R.id.tvDeliveryFeeDescription;
            TextView tvDeliveryFeeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryFeeDescription == null) {
                break missingId;
            }

            id = R.id.tvDeliveryFeePrice;
            TextView tvDeliveryFeePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryFeePrice == null) {
                break missingId;
            }

            id = R.id.tvDetailedCartDescription;
            TextView tvDetailedCartDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailedCartDescription == null) {
                break missingId;
            }

            id = R.id.tvDetailedCartPrice;
            TextView tvDetailedCartPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailedCartPrice == null) {
                break missingId;
            }

            id = R.id.tvOrderAmountDescription;
            TextView tvOrderAmountDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmountDescription == null) {
                break missingId;
            }

            id = R.id.tvOrderAmountPrice;
            TextView tvOrderAmountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmountPrice == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root cast is not checked beforehand, so a layout whose root is not a
            // LinearLayout throws ClassCastException here.
            return new IncludePromotionAndGoToPaymentBinding((LinearLayout) rootView, btnContinue, deliveryFeeProgressLayout, footerShadowView, ivCartPromoInfo, llCartPromo, llDeliveryFee, llDetailedOrderInfo, llOrderInfo, tvCartDescription, tvCartPrice, tvCartPromo, tvDeliveryFeeDescription, tvDeliveryFeePrice, tvDetailedCartDescription, tvDetailedCartPrice, tvOrderAmountDescription, tvOrderAmountPrice, vDivider);
        }
        // getResourceName yields the package:type/entry form, and concat appends it to the fixed
        // prefix of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
