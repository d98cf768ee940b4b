/*
 * Keeps typed references to the banner item layout's root card, its banner image and its page
 * indicator text, so callers don't repeat view lookups. Both inflate overloads end in bind, which
 * finds each required child and returns the binding only when all are present; otherwise it throws
 * a NullPointerException naming the first missing view.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;

public final class BannersAdapterItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivBannerItem;

    @NonNull
    public final TextView tvPageIndicator;

    private BannersAdapterItemBinding(@NonNull CardView rootView, @NonNull ImageView ivBannerItem,
            @NonNull TextView tvPageIndicator) {
        this.rootView = rootView;
        this.ivBannerItem = ivBannerItem;
        this.tvPageIndicator = tvPageIndicator;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannersAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to take layout params from, so the
        // root keeps only the attributes it declares itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannersAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is done by hand below;
        // parent must therefore be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.banners_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannersAdapterItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break from this labeled block leaves id
        // holding the first view that was not found.
        missingId:
        {
            id = R.id.ivBannerItem;
            ImageView ivBannerItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBannerItem == null) {
                break missingId;
            }

            id = R.id.tvPageIndicator;
            TextView tvPageIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPageIndicator == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a CardView; any other root type throws
            // ClassCastException here.
            return new BannersAdapterItemBinding((CardView) rootView, ivBannerItem, tvPageIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
