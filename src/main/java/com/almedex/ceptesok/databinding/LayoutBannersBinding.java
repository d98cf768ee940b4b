/*
 * Binds the layout_banners layout, whose RelativeLayout root holds a shimmer skeleton and a
 * ViewPager2, to final fields. Callers inflate or bind and then use the fields directly. A missing
 * child stops bind with a NullPointerException naming its id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class LayoutBannersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShimmerFrameLayout flSkeleton;

    /**
     * Holds the root itself, so rlMain and getRoot() are the same object.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final ViewPager2 viewPager;

    private LayoutBannersBinding(@NonNull RelativeLayout rootView, @NonNull ShimmerFrameLayout flSkeleton,
            @NonNull RelativeLayout rlMain, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.flSkeleton = flSkeleton;
        this.rlMain = rlMain;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false so parent only supplies layout params, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_banners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannersBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.flSkeleton;
            ShimmerFrameLayout flSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSkeleton == null) {
                break missingId;
            }

            // No lookup here, since the root is reused, so id still holds R.id.flSkeleton. It is
            // never read unless a later lookup overwrites it first.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new LayoutBannersBinding((RelativeLayout) rootView, flSkeleton, rlMain, viewPager);
        }
        // For example, if viewPager is absent, id is R.id.viewPager and its resource name goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
