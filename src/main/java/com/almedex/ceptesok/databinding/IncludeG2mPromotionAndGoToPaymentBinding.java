/*
 * Binds a payment footer layout to typed references for its LinearLayout root and eight children,
 * among them a continue button, a delivery fee progress layout and three cart texts. Both inflate
 * overloads create the view and pass it to bind, which also accepts a view inflated elsewhere.
 * bind looks up each child by ID in a fixed order and calls the private constructor only when all
 * of them are found. The layout XML must therefore keep these IDs and view types.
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
import com.almedex.ceptesok.view.widget.DefaultButton;

import g2m.view.layout.G2MDeliveryFeeProgressLayout;

import androidx.viewbinding.ViewBindings;

/**
 * {@link IncludeG2mPromotionAndGoToPaymentBinding} holds the views of the G2M promotion and go to payment footer.
 */
public final class IncludeG2mPromotionAndGoToPaymentBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot, whose return type is narrowed from View to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DefaultButton btnContinue;
    @NonNull
    public final G2MDeliveryFeeProgressLayout deliveryFeeProgressLayout;
    @NonNull
    public final View footerShadowView;
    @NonNull
    public final ImageView ivCartPromoInfo;
    @NonNull
    public final LinearLayout llCartPromo;
    @NonNull
    public final TextView tvCartDescription;
    @NonNull
    public final TextView tvCartPrice;
    @NonNull
    public final TextView tvCartPromo;

    private IncludeG2mPromotionAndGoToPaymentBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton btnContinue, @NonNull G2MDeliveryFeeProgressLayout deliveryFeeProgressLayout, @NonNull View footerShadowView, @NonNull ImageView ivCartPromoInfo, @NonNull LinearLayout llCartPromo, @NonNull TextView tvCartDescription, @NonNull TextView tvCartPrice, @NonNull TextView tvCartPromo) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.deliveryFeeProgressLayout = deliveryFeeProgressLayout;
        this.footerShadowView = footerShadowView;
        this.ivCartPromoInfo = ivCartPromoInfo;
        this.llCartPromo = llCartPromo;
        this.tvCartDescription = tvCartDescription;
        this.tvCartPrice = tvCartPrice;
        this.tvCartPromo = tvCartPromo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout attributes are not
     * turned into layout params and the view stays detached.
     */
    @NonNull
    public static IncludeG2mPromotionAndGoToPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater makes the parent only a source of layout params, so the call
     * returns the layout root rather than the parent; addView then attaches it. attachToParent
     * true needs a non-null parent.
     */
    @NonNull
    public static IncludeG2mPromotionAndGoToPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_g2m_promotion_and_go_to_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is stored in id before its lookup, so breaking out of the labelled block leaves id
     * naming the view that was not found; the code after the block turns that into the exception.
     */
    @NonNull
    public static IncludeG2mPromotionAndGoToPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null. If only tvCartPrice is
            // absent, the six lookups before it succeed, tvCartPromo is never searched, and the
            // message names tvCartPrice.
            id = R.id.btnContinue;
            DefaultButton btnContinue = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.deliveryFeeProgressLayout;
            G2MDeliveryFeeProgressLayout deliveryFeeProgressLayout = (G2MDeliveryFeeProgressLayout) ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvCartDescription;
            TextView tvCartDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCartDescription == null) {
                break missingId;
            }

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

            return new IncludeG2mPromotionAndGoToPaymentBinding((LinearLayout) rootView, btnContinue, deliveryFeeProgressLayout, footerShadowView, ivCartPromoInfo, llCartPromo, tvCartDescription, tvCartPrice, tvCartPromo);
        }
        // getResourceName returns the full package:type/entry name, so the message ends with, for
        // example, id/tvCartPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
