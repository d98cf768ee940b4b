/*
 * Exposes the views of the QR code screen under a RelativeLayout root: a card with the wallet code
 * image, a wallet image, two text views and a custom toolbar layout. inflate creates the layout
 * and calls bind. bind finds all six views below the root, stops with a NullPointerException at
 * the first one it cannot find, and otherwise stores them in the final fields of a new binding.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.WinWalletQrCodeToolbarLayout;

public final class FragmentQrCodeBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvWalletCode;

    @NonNull
    public final ImageView ivWallet;

    @NonNull
    public final ImageView ivWalletCode;

    /**
     * This toolbar is not a nested binding like an include would produce. It is a custom layout
     * class found and cast directly, so the field is the view itself.
     */
    @NonNull
    public final WinWalletQrCodeToolbarLayout toolbar;

    @NonNull
    public final TextView tvWalletCodeDescription;

    @NonNull
    public final TextView tvWalletCodeTitle;

    /**
     * Private constructor; bind is its only caller.
     */
    private FragmentQrCodeBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvWalletCode, @NonNull ImageView ivWallet,
            @NonNull ImageView ivWalletCode, @NonNull WinWalletQrCodeToolbarLayout toolbar,
            @NonNull TextView tvWalletCodeDescription, @NonNull TextView tvWalletCodeTitle) {
        this.rootView = rootView;
        this.cvWalletCode = cvWalletCode;
        this.ivWallet = ivWallet;
        this.ivWalletCode = ivWalletCode;
        this.toolbar = toolbar;
        this.tvWalletCodeDescription = tvWalletCodeDescription;
        this.tvWalletCodeTitle = tvWalletCodeTitle;
    }

    /**
     * Returns the RelativeLayout given to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    @NonNull
    public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent only shapes inflation and the root is returned unattached.
     * With true, parent must be non-null for the addView that follows.
     */
    @NonNull
    public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks six ids in the order cvWalletCode, ivWallet, ivWalletCode, toolbar,
     * tvWalletCodeDescription, tvWalletCodeTitle. The first absent one is named in the exception,
     * and later ones are not looked up.
     */
    @NonNull
    public static FragmentQrCodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step sets id before searching, which lets the code after the block report the right
        // view.
        missingId: {
            id = R.id.cvWalletCode;
            CardView cvWalletCode = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvWalletCode == null) {
                break missingId;
            }

            id = R.id.ivWallet;
            ImageView ivWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWallet == null) {
                break missingId;
            }

            id = R.id.ivWalletCode;
            ImageView ivWalletCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWalletCode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The cast assumes the view with id toolbar in this layout is a
            // WinWalletQrCodeToolbarLayout. Any other class throws ClassCastException instead of
            // the missing-view error.
            WinWalletQrCodeToolbarLayout toolbar = (WinWalletQrCodeToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvWalletCodeDescription;
            TextView tvWalletCodeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWalletCodeDescription == null) {
                break missingId;
            }

            id = R.id.tvWalletCodeTitle;
            TextView tvWalletCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWalletCodeTitle == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after all children were found.
            return new FragmentQrCodeBinding((RelativeLayout) rootView, cvWalletCode, ivWallet,
                    ivWalletCode, toolbar, tvWalletCodeDescription, tvWalletCodeTitle);
        }
        // Only reached by a break. getResourceName gives the readable name of the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
