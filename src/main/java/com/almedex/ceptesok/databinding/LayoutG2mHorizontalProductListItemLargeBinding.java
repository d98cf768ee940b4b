/*
 * Gives typed access to the larger variant of a horizontal product tile, with the same six views
 * as the regular tile. The ConstraintLayout root doubles as clMain, and the other five views are
 * children found by ID. Each inflate overload passes the inflated root to bind, which checks the
 * children in a fixed order. It returns the binding only when all are found, and otherwise throws
 * naming the first missing ID.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import g2m.view.layout.G2MExpandableOrderButtonLayout;
import g2m.view.layout.G2MPriceLayout;

/**
 * Holds direct references to the views of layout_g2m_horizontal_product_list_item_large. The root view must be a
 * ConstraintLayout.
 */
public final class LayoutG2mHorizontalProductListItemLargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DefaultButton btnNoStockProduct;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final G2MExpandableOrderButtonLayout lytExpandableOrderButton;

    @NonNull
    public final G2MPriceLayout lytPrice;

    @NonNull
    public final TextView tvName;

    private LayoutG2mHorizontalProductListItemLargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull DefaultButton btnNoStockProduct,
            @NonNull ConstraintLayout clMain,
            @NonNull ImageView ivProduct,
            @NonNull G2MExpandableOrderButtonLayout lytExpandableOrderButton,
            @NonNull G2MPriceLayout lytPrice,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnNoStockProduct = btnNoStockProduct;
        this.clMain = clMain;
        this.ivProduct = ivProduct;
        this.lytExpandableOrderButton = lytExpandableOrderButton;
        this.lytPrice = lytPrice;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutG2mHorizontalProductListItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutG2mHorizontalProductListItemLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating unattached, so bind receives this
        // layout's root rather than the parent. The parent, if given, still provides layout
        // params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_g2m_horizontal_product_list_item_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutG2mHorizontalProductListItemLargeBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            // Lookups run in this order: button, image, order button, price, name. The first null
            // ends the block, so later views are not searched and cannot appear in the message.
            id = R.id.btnNoStockProduct;
            DefaultButton btnNoStockProduct = ViewBindings.findChildViewById(rootView, id);
            if (btnNoStockProduct == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.lytExpandableOrderButton;
            G2MExpandableOrderButtonLayout lytExpandableOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (lytExpandableOrderButton == null) {
                break missingId;
            }

            id = R.id.lytPrice;
            G2MPriceLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
            if (lytPrice == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is reused as clMain, since findChildViewById only walks the root's
            // descendants and would not return the root for its own ID. Both casts throw
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout clMain = (ConstraintLayout) rootView;
            return new LayoutG2mHorizontalProductListItemLargeBinding((ConstraintLayout) rootView,
                    btnNoStockProduct,
                    clMain,
                    ivProduct,
                    lytExpandableOrderButton,
                    lytPrice,
                    tvName);
        }
        // id holds the ID of the lookup that failed. For example, it is R.id.lytPrice when the
        // first three views were found but the price layout was not; getResourceName gives its
        // full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
