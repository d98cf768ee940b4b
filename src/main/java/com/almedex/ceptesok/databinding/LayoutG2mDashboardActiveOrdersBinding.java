/*
 * Wraps one inflated layout_g2m_dashboard_active_orders tree and exposes eight views as final
 * fields. Seven are found by ID below the root. flMain is the root itself cast to FrameLayout, so
 * flMain and getRoot return the same object. Both inflate overloads build the tree and delegate to
 * bind, which returns a complete binding or throws naming the first ID it could not find.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.SquareTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds direct references to the views of layout_g2m_dashboard_active_orders. The root view must be a
 * FrameLayout.
 */
public final class LayoutG2mDashboardActiveOrdersBinding implements ViewBinding {
    /**
     * Same object as flMain; both are set from one rootView reference in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clActiveOrders;

    @NonNull
    public final FrameLayout flMain;

    /**
     * Assigned from a lookup cast to the shimmer library's ShimmerFrameLayout, so the XML must
     * declare that class under this ID.
     */
    @NonNull
    public final ShimmerFrameLayout llSkeleton;

    @NonNull
    public final SquareTextView tvActiveOrderCount;

    @NonNull
    public final TextView tvActiveOrders;

    @NonNull
    public final TextView tvAdditionalOrderAvailableDescription;

    @NonNull
    public final TextView tvAdditionalOrderAvailableTitle;

    /**
     * Typed as ImageView; the view under this ID must be an ImageView or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvAdditionalOrderCartIcon;

    /**
     * Private so only bind, after every lookup has succeeded, can create an instance.
     */
    private LayoutG2mDashboardActiveOrdersBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clActiveOrders,
            @NonNull FrameLayout flMain,
            @NonNull ShimmerFrameLayout llSkeleton,
            @NonNull SquareTextView tvActiveOrderCount,
            @NonNull TextView tvActiveOrders,
            @NonNull TextView tvAdditionalOrderAvailableDescription,
            @NonNull TextView tvAdditionalOrderAvailableTitle,
            @NonNull ImageView tvAdditionalOrderCartIcon) {
        this.rootView = rootView;
        this.clActiveOrders = clActiveOrders;
        this.flMain = flMain;
        this.llSkeleton = llSkeleton;
        this.tvActiveOrderCount = tvActiveOrderCount;
        this.tvActiveOrders = tvActiveOrders;
        this.tvAdditionalOrderAvailableDescription = tvAdditionalOrderAvailableDescription;
        this.tvAdditionalOrderAvailableTitle = tvAdditionalOrderAvailableTitle;
        this.tvAdditionalOrderCartIcon = tvAdditionalOrderCartIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to build LayoutParams from and
     * are dropped.
     */
    @NonNull
    public static LayoutG2mDashboardActiveOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutG2mDashboardActiveOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation: parent only supplies LayoutParams, and the explicit
        // addView below keeps the inflated root, not the parent, as the view passed to bind.
        View root = inflater.inflate(R.layout.layout_g2m_dashboard_active_orders, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutG2mDashboardActiveOrdersBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        // Any failed lookup breaks out to the error path, and id still holds the ID being
        // searched; the block ends in a return, so falling out of it always means a view was
        // missing.
        missingId:
        {
            id = R.id.clActiveOrders;
            ConstraintLayout clActiveOrders = ViewBindings.findChildViewById(rootView, id);
            if (clActiveOrders == null) {
                break missingId;
            }

            id = R.id.llSkeleton;
            ShimmerFrameLayout llSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (llSkeleton == null) {
                break missingId;
            }

            // These two views are found under snake_case IDs that differ from their camelCase
            // field names; the field names do not decide which IDs are searched.
            id = R.id.tv_active_order_count;
            SquareTextView tvActiveOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveOrderCount == null) {
                break missingId;
            }

            id = R.id.tv_active_orders;
            TextView tvActiveOrders = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveOrders == null) {
                break missingId;
            }

            id = R.id.tvAdditionalOrderAvailableDescription;
            TextView tvAdditionalOrderAvailableDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalOrderAvailableDescription == null) {
                break missingId;
            }

            id = R.id.tvAdditionalOrderAvailableTitle;
            TextView tvAdditionalOrderAvailableTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalOrderAvailableTitle == null) {
                break missingId;
            }

            id = R.id.tvAdditionalOrderCartIcon;
            ImageView tvAdditionalOrderCartIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalOrderCartIcon == null) {
                break missingId;
            }

            // flMain is not looked up, because findChildViewById searches only below rootView; the
            // root is taken by cast instead, and a root of another type fails here with
            // ClassCastException.
            FrameLayout flMain = (FrameLayout) rootView;
            return new LayoutG2mDashboardActiveOrdersBinding((FrameLayout) rootView,
                    clActiveOrders,
                    flMain,
                    llSkeleton,
                    tvActiveOrderCount,
                    tvActiveOrders,
                    tvAdditionalOrderAvailableDescription,
                    tvAdditionalOrderAvailableTitle,
                    tvAdditionalOrderCartIcon);
        }
        // Example: if tv_active_orders and tvAdditionalOrderCartIcon are both missing, id is left
        // at R.id.tv_active_orders, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
