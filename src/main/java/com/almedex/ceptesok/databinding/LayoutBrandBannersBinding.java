/*
 * Binds the layout_brand_banners layout, a FrameLayout root holding three image views, their
 * LinearLayout container and a shimmer skeleton, to final fields. Callers inflate or bind and then
 * use the fields, and the class sets no visibility or content itself. bind resolves each child by
 * id and throws a NullPointerException naming the first missing one.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class LayoutBrandBannersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the root itself, so flMain and getRoot() are the same object.
     */
    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivThird;

    @NonNull
    public final LinearLayout llBrandBanners;

    /**
     * Typed as the Shimmer library's ShimmerFrameLayout, so the view with id llSkeleton must be
     * that class or bind's cast fails.
     */
    @NonNull
    public final ShimmerFrameLayout llSkeleton;

    private LayoutBrandBannersBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMain,
            @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
            @NonNull LinearLayout llBrandBanners, @NonNull ShimmerFrameLayout llSkeleton) {
        this.rootView = rootView;
        this.flMain = flMain;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.llBrandBanners = llBrandBanners;
        this.llSkeleton = llSkeleton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBrandBannersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrandBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false so parent only shapes layout params. When attachToParent is
        // true, parent must be non-null, since addView runs on it unchecked.
        View root = inflater.inflate(R.layout.layout_brand_banners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBrandBannersBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // The root is taken before any lookup, and each break below comes after its id is set,
            // so id is always assigned when the throw reads it.
            FrameLayout flMain = (FrameLayout) rootView;

            id = R.id.ivFirst;
            ImageView ivFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFirst == null) {
                break missingId;
            }

            id = R.id.ivSecond;
            ImageView ivSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSecond == null) {
                break missingId;
            }

            id = R.id.ivThird;
            ImageView ivThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThird == null) {
                break missingId;
            }

            id = R.id.llBrandBanners;
            LinearLayout llBrandBanners = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBrandBanners == null) {
                break missingId;
            }

            id = R.id.llSkeleton;
            ShimmerFrameLayout llSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSkeleton == null) {
                break missingId;
            }

            return new LayoutBrandBannersBinding((FrameLayout) rootView, flMain, ivFirst, ivSecond,
                    ivThird, llBrandBanners, llSkeleton);
        }
        // For example, if ivSecond is absent, id is R.id.ivSecond, ivThird and the later lookups
        // never run, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
