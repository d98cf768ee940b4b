/*
 * Gives callers typed access to the sales layout: a shimmer skeleton and a RecyclerView under a
 * RelativeLayout root. The inflate methods build the tree and pass its root to bind. bind looks up
 * the two views by id, reuses the root as a third field, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSalesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind casts the view with id llSkeleton to ShimmerFrameLayout, so a view of any other type
     * throws ClassCastException.
     */
    @NonNull
    public final ShimmerFrameLayout llSkeleton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root itself under another name, so rlMain and getRoot return the same object.
     */
    @NonNull
    public final RelativeLayout rlMain;

    private LayoutSalesBinding(@NonNull RelativeLayout rootView, @NonNull ShimmerFrameLayout llSkeleton,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMain) {
        this.rootView = rootView;
        this.llSkeleton = llSkeleton;
        this.recyclerView = recyclerView;
        this.rlMain = rlMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so bind receives this layout's root. A non-null parent
        // only lends layout parameters.
        View root = inflater.inflate(R.layout.layout_sales, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSalesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break skips the rest of the block and leaves id naming the lookup that failed.
        missingId: {
            id = R.id.llSkeleton;
            ShimmerFrameLayout llSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSkeleton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No search, so it cannot break. A root of another type throws ClassCastException
            // here.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            return new LayoutSalesBinding((RelativeLayout) rootView, llSkeleton, recyclerView, rlMain);
        }
        // For example, if llSkeleton is found but recyclerView is not, id holds R.id.recyclerView
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
