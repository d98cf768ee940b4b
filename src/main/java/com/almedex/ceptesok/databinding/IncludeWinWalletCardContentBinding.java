/*
 * Binds a wallet card layout: a ConstraintLayout root, also exposed as clWinCardContent, with ten
 * children (three ImageViews, three text views and four plain views). bind casts the root, then
 * finds the ten children by ID in a fixed order, and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID. Both inflate
 * overloads produce the view and pass it to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

/**
 * {@link IncludeWinWalletCardContentBinding} holds the views of the wallet card content.
 */
public final class IncludeWinWalletCardContentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of rootView taken from the root in bind, not a child found by ID.
     */
    @NonNull
    public final ConstraintLayout clWinCardContent;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ImageView ivWalletIcon;
    @NonNull
    public final ImageView ivWinLogo;
    /**
     * tvShowQr and tvWalletLabel are typed AppCompatTextView while tvWalletBalance is a plain
     * TextView. Their casts throw ClassCastException if the layout holds a view that is not an
     * AppCompatTextView or subclass under those IDs.
     */
    @NonNull
    public final AppCompatTextView tvShowQr;
    @NonNull
    public final TextView tvWalletBalance;
    @NonNull
    public final AppCompatTextView tvWalletLabel;
    /**
     * The four View-typed fields accept any view class under their IDs, so bind's only requirement
     * for them is that the ID exists.
     */
    @NonNull
    public final View viewQrClickArea;
    @NonNull
    public final View viewSeparator;
    @NonNull
    public final View viewShimmer;
    @NonNull
    public final View viewWalletClickArea;

    /**
     * Called only by bind with all eleven views non-null. Several adjacent parameters share a
     * type, so swapping two of them would compile and bind views to the wrong fields.
     */
    private IncludeWinWalletCardContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clWinCardContent, @NonNull ImageView ivQrCode, @NonNull ImageView ivWalletIcon, @NonNull ImageView ivWinLogo, @NonNull AppCompatTextView tvShowQr, @NonNull TextView tvWalletBalance, @NonNull AppCompatTextView tvWalletLabel, @NonNull View viewQrClickArea, @NonNull View viewSeparator, @NonNull View viewShimmer, @NonNull View viewWalletClickArea) {
        this.rootView = rootView;
        this.clWinCardContent = clWinCardContent;
        this.ivQrCode = ivQrCode;
        this.ivWalletIcon = ivWalletIcon;
        this.ivWinLogo = ivWinLogo;
        this.tvShowQr = tvShowQr;
        this.tvWalletBalance = tvWalletBalance;
        this.tvWalletLabel = tvWalletLabel;
        this.viewQrClickArea = viewQrClickArea;
        this.viewSeparator = viewSeparator;
        this.viewShimmer = viewShimmer;
        this.viewWalletClickArea = viewWalletClickArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWinWalletCardContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The layout is inflated unattached so the
     * returned root is the ConstraintLayout, and addView attaches it when requested.
     */
    @NonNull
    public static IncludeWinWalletCardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_win_wallet_card_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWinWalletCardContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast runs before any ID is set, so a root that is not a ConstraintLayout
            // throws ClassCastException before any lookup. This alias is never named in a
            // missing-ID error.
            ConstraintLayout clWinCardContent = (ConstraintLayout) rootView;
            // Lookups follow field order. For example, if viewSeparator alone is missing, the
            // seven lookups before it succeed, id equals R.id.viewSeparator at the break, and
            // viewShimmer and viewWalletClickArea are not searched.
            id = R.id.ivQrCode;
            ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ivWalletIcon;
            ImageView ivWalletIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWalletIcon == null) {
                break missingId;
            }

            id = R.id.ivWinLogo;
            ImageView ivWinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWinLogo == null) {
                break missingId;
            }

            id = R.id.tvShowQr;
            AppCompatTextView tvShowQr = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShowQr == null) {
                break missingId;
            }

            id = R.id.tvWalletBalance;
            TextView tvWalletBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWalletBalance == null) {
                break missingId;
            }

            id = R.id.tvWalletLabel;
            AppCompatTextView tvWalletLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWalletLabel == null) {
                break missingId;
            }

            id = R.id.viewQrClickArea;
            View viewQrClickArea = ViewBindings.findChildViewById(rootView, id);
            if (viewQrClickArea == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            id = R.id.viewShimmer;
            View viewShimmer = ViewBindings.findChildViewById(rootView, id);
            if (viewShimmer == null) {
                break missingId;
            }

            id = R.id.viewWalletClickArea;
            View viewWalletClickArea = ViewBindings.findChildViewById(rootView, id);
            if (viewWalletClickArea == null) {
                break missingId;
            }

            return new IncludeWinWalletCardContentBinding((ConstraintLayout) rootView, clWinCardContent, ivQrCode, ivWalletIcon, ivWinLogo, tvShowQr, tvWalletBalance, tvWalletLabel, viewQrClickArea, viewSeparator, viewShimmer, viewWalletClickArea);
        }
        // getResourceName maps the stored ID to its package:type/entry name, which concat appends
        // to the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
