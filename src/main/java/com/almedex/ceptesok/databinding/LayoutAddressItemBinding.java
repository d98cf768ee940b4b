/*
 * Keeps direct references to the views of the layout_address_item layout, so callers skip repeated
 * id lookups. Both inflate overloads build the view tree and pass its root to bind, which finds
 * each required child by id, casts it and stores it in a final field. If a child is missing,
 * binding stops with a NullPointerException that names its id. The instance holds no other state,
 * and the constructor sets each field once.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutAddressItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvExtraProducts;

    @NonNull
    public final LinearLayout llDelete;

    /**
     * Holds the root view itself, so rlRoot and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvTitle;

    private LayoutAddressItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvExtraProducts,
            @NonNull LinearLayout llDelete, @NonNull RelativeLayout rlRoot, @NonNull TextView tvAddress,
            @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvExtraProducts = cvExtraProducts;
        this.llDelete = llDelete;
        this.rlRoot = rlRoot;
        this.tvAddress = tvAddress;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false so it can use parent for layout params without adding the view, and
     * the view is added here instead. When attachToParent is true, parent must be non-null, or
     * parent.addView throws.
     */
    @NonNull
    public static LayoutAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddressItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the throw with id still holding the id that was not found. A view of another
        // type makes its cast throw ClassCastException instead.
        missingId: {
            id = R.id.cvExtraProducts;
            CardView cvExtraProducts = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvExtraProducts == null) {
                break missingId;
            }

            id = R.id.llDelete;
            LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            // No lookup happens here, since rlRoot is the root itself, so id is not updated and
            // this can never be the reported view.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tvAddress;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutAddressItemBinding((RelativeLayout) rootView, cvExtraProducts, llDelete, rlRoot,
                    tvAddress, tvEdit, tvTitle);
        }
        // For example, if tvEdit is absent, id is R.id.tvEdit and the message ends with its
        // resource name in package:id/tvEdit form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
