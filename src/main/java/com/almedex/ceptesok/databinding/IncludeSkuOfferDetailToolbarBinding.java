/*
 * Binds a toolbar block: a FrameLayout root holding a cart LinearLayout, a DefaultToolbarLayout
 * and a cart price TextView. Unlike bindings whose root doubles as a field, all three are children
 * found by ID in bind. The first one absent ends binding with a NullPointerException that names
 * it.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * {@link IncludeSkuOfferDetailToolbarBinding} holds the toolbar and cart views of the SKU offer detail screen.
 */
public final class IncludeSkuOfferDetailToolbarBinding implements ViewBinding {

    /**
     * Returned by getRoot as FrameLayout; it has no public field of its own.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llCart;
    @NonNull
    public final DefaultToolbarLayout toolbar;
    @NonNull
    public final TextView tvCartPrice;

    private IncludeSkuOfferDetailToolbarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llCart, @NonNull DefaultToolbarLayout toolbar, @NonNull TextView tvCartPrice) {
        this.rootView = rootView;
        this.llCart = llCart;
        this.toolbar = toolbar;
        this.tvCartPrice = tvCartPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSkuOfferDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The layout is inflated unattached so the
     * returned root is the FrameLayout, and addView attaches it afterwards.
     */
    @NonNull
    public static IncludeSkuOfferDetailToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_sku_offer_detail_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSkuOfferDetailToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Example: with llCart present and toolbar missing, id holds R.id.toolbar at the break,
        // tvCartPrice is not searched, and the message names toolbar.
        missingId: {
            id = R.id.llCart;
            LinearLayout llCart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCart == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The cast requires DefaultToolbarLayout or a subclass; another view class under this
            // ID throws ClassCastException, not the missing-ID error.
            DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCartPrice;
            TextView tvCartPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCartPrice == null) {
                break missingId;
            }

            // Unlike the children, the root is cast only here, after every lookup has succeeded.
            return new IncludeSkuOfferDetailToolbarBinding((FrameLayout) rootView, llCart, toolbar, tvCartPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
