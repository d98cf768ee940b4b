/*
 * Binds the product variant bottom sheet layout to typed references. These include custom price,
 * variant and add/remove-to-cart layouts, an out-of-stock button, two SKU text views and a close
 * icon. The two inflate overloads produce the tree and call bind. bind finds the seven children in
 * a fixed order and builds the binding through the private constructor. A layout lacking any one
 * of them makes bind throw, so a returned binding never holds a null view.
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

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import g2m.view.layout.G2MPriceLayout;
import g2m.view.layout.G2MProductDetailAddRemoveToCartButtonLayout;
import g2m.view.layout.G2MVariantsLayout;

/**
 * All references are final and non-null once construction finishes, because bind is the only
 * caller of the constructor.
 */
public final class BottomSheetG2mVariantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A required view like the others, so bind fails if the layout omits it, whatever its
     * visibility at runtime.
     */
    @NonNull
    public final DefaultButton btnOutOfStock;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final G2MPriceLayout priceLayout;

    /**
     * Bound under the same field name as its resource ID.
     */
    @NonNull
    public final G2MProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout;

    @NonNull
    public final TextView tvSkuOfferId;

    @NonNull
    public final TextView tvSkuOfferName;

    @NonNull
    public final G2MVariantsLayout variantsLayout;

    private BottomSheetG2mVariantBinding(
            @NonNull LinearLayout rootView,
            @NonNull DefaultButton btnOutOfStock,
            @NonNull ImageView ivClose,
            @NonNull G2MPriceLayout priceLayout,
            @NonNull G2MProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout,
            @NonNull TextView tvSkuOfferId,
            @NonNull TextView tvSkuOfferName,
            @NonNull G2MVariantsLayout variantsLayout) {
        this.rootView = rootView;
        this.btnOutOfStock = btnOutOfStock;
        this.ivClose = ivClose;
        this.priceLayout = priceLayout;
        this.productDetailAddRemoveToCartButtonLayout = productDetailAddRemoveToCartButtonLayout;
        this.tvSkuOfferId = tvSkuOfferId;
        this.tvSkuOfferName = tvSkuOfferName;
        this.variantsLayout = variantsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root found at the top of the inflated tree.
        return rootView;
    }

    @NonNull
    public static BottomSheetG2mVariantBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form that inflates without a parent, so the result is a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetG2mVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means the inflater never attaches. The parent is only used for layout params,
        // and attaching is left to the check below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_g2m_variant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetG2mVariantBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which ID is reported. Because id is set before each search,
        // the first null ends the block with that ID in place. If btnOutOfStock through
        // tvSkuOfferName are all found but variantsLayout is not, the message names
        // id/variantsLayout.
        missingId: {
            id = R.id.btnOutOfStock;
            DefaultButton btnOutOfStock = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOutOfStock == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            // The cast throws ClassCastException if the view with this ID is not a G2MPriceLayout.
            // The same holds for each typed lookup here.
            G2MPriceLayout priceLayout = (G2MPriceLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.productDetailAddRemoveToCartButtonLayout;
            G2MProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout = (G2MProductDetailAddRemoveToCartButtonLayout) ViewBindings.findChildViewById(rootView, id);
            if (productDetailAddRemoveToCartButtonLayout == null) {
                break missingId;
            }

            id = R.id.tvSkuOfferId;
            TextView tvSkuOfferId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSkuOfferId == null) {
                break missingId;
            }

            id = R.id.tvSkuOfferName;
            TextView tvSkuOfferName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSkuOfferName == null) {
                break missingId;
            }

            id = R.id.variantsLayout;
            G2MVariantsLayout variantsLayout = (G2MVariantsLayout) ViewBindings.findChildViewById(rootView, id);
            if (variantsLayout == null) {
                break missingId;
            }

            // Only reached after all seven lookups returned non-null. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new BottomSheetG2mVariantBinding((LinearLayout) rootView, btnOutOfStock, ivClose, priceLayout, productDetailAddRemoveToCartButtonLayout, tvSkuOfferId, tvSkuOfferName, variantsLayout
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, with the resource name of the first missing view in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
