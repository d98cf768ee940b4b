/*
 * Binds a promotion block whose LinearLayout root also serves as lytSkuGroupPromotionMain and
 * contains a description TextView and a title TextView. Inflation goes through bind, which finds
 * the two texts by ID, description first. It throws a NullPointerException naming the first one
 * missing.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

/**
 * {@link IncludeSkuGroupPromotionBinding} holds the title and description views of a SKU group promotion.
 */
public final class IncludeSkuGroupPromotionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Alias of rootView: bind assigns it from the root itself, so it needs no lookup.
     */
    @NonNull
    public final LinearLayout lytSkuGroupPromotionMain;
    @NonNull
    public final TextView tvSkuGroupPromotionDescription;
    @NonNull
    public final TextView tvSkuGroupPromotionTitle;

    private IncludeSkuGroupPromotionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytSkuGroupPromotionMain, @NonNull TextView tvSkuGroupPromotionDescription, @NonNull TextView tvSkuGroupPromotionTitle) {
        this.rootView = rootView;
        this.lytSkuGroupPromotionMain = lytSkuGroupPromotionMain;
        this.tvSkuGroupPromotionDescription = tvSkuGroupPromotionDescription;
        this.tvSkuGroupPromotionTitle = tvSkuGroupPromotionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSkuGroupPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflating with false returns the layout root
     * itself, which addView then attaches, so getRoot never returns parent.
     */
    @NonNull
    public static IncludeSkuGroupPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_sku_group_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSkuGroupPromotionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException at once. This field can never be the view named in a missing-ID
            // error.
            LinearLayout lytSkuGroupPromotionMain = (LinearLayout) rootView;
            // If both texts are missing, only tvSkuGroupPromotionDescription is reported, because
            // the break happens before the title lookup.
            id = R.id.tvSkuGroupPromotionDescription;
            TextView tvSkuGroupPromotionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSkuGroupPromotionDescription == null) {
                break missingId;
            }

            id = R.id.tvSkuGroupPromotionTitle;
            TextView tvSkuGroupPromotionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSkuGroupPromotionTitle == null) {
                break missingId;
            }

            return new IncludeSkuGroupPromotionBinding((LinearLayout) rootView, lytSkuGroupPromotionMain, tvSkuGroupPromotionDescription, tvSkuGroupPromotionTitle);
        }
        // getResourceName turns the stored ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
