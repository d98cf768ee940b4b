/*
 * Binds a product list block whose FrameLayout root holds a shimmer skeleton and an
 * AnalyticsRecyclerView. The root itself serves as flMain, so bind looks up only the two children.
 * The first child not found is reported through a NullPointerException carrying its resource name.
 * Both inflate overloads end in bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * {@link IncludeProductListOffersBinding} holds the product list and its loading skeleton.
 */
public final class IncludeProductListOffersBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same view as rootView; it is taken from the root, not found by ID.
     */
    @NonNull
    public final FrameLayout flMain;
    @NonNull
    public final ShimmerFrameLayout flProductSkeleton;
    @NonNull
    public final AnalyticsRecyclerView rvProducts;

    private IncludeProductListOffersBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMain, @NonNull ShimmerFrameLayout flProductSkeleton, @NonNull AnalyticsRecyclerView rvProducts) {
        this.rootView = rootView;
        this.flMain = flMain;
        this.flProductSkeleton = flProductSkeleton;
        this.rvProducts = rvProducts;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeProductListOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflating with false returns the layout root,
     * which addView then attaches.
     */
    @NonNull
    public static IncludeProductListOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_product_list_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeProductListOffersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any ID is set. A root that is not a FrameLayout therefore
            // fails with ClassCastException first, and flMain can never be the view named in a
            // missing-ID error.
            FrameLayout flMain = (FrameLayout) rootView;
            // If the skeleton is absent, id still holds R.id.flProductSkeleton when control breaks
            // out, and rvProducts is not searched.
            id = R.id.flProductSkeleton;
            ShimmerFrameLayout flProductSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flProductSkeleton == null) {
                break missingId;
            }

            id = R.id.rvProducts;
            AnalyticsRecyclerView rvProducts = (AnalyticsRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            return new IncludeProductListOffersBinding((FrameLayout) rootView, flMain, flProductSkeleton, rvProducts);
        }
        // getResourceName gives the package:type/entry name; an ID unknown to these resources
        // makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
