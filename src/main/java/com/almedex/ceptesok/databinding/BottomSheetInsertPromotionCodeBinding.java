/*
 * Binds the promotion code bottom sheet layout to typed references for a DigitalCodeLayout, a
 * close icon, a title and a divider view. inflate builds the tree and hands the root to bind. bind
 * looks up four IDs in order and either returns a complete binding or throws on the first one that
 * is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.DigitalCodeLayout;

/**
 * Fields are final and assigned only by the private constructor, which bind alone calls.
 */
public final class BottomSheetInsertPromotionCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DigitalCodeLayout digitalCodeLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    /**
     * Kept as a plain View, so any view type under this ID satisfies the binding.
     */
    @NonNull
    public final View vDivider;

    private BottomSheetInsertPromotionCodeBinding(
            @NonNull LinearLayout rootView,
            @NonNull DigitalCodeLayout digitalCodeLayout,
            @NonNull ImageView ivClose,
            @NonNull TextView tvTitle,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.digitalCodeLayout = digitalCodeLayout;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root cast to LinearLayout in bind.
        return rootView;
    }

    @NonNull
    public static BottomSheetInsertPromotionCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetInsertPromotionCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching. The root is added to parent below only when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_insert_promotion_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetInsertPromotionCodeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it still holds the missing ID. For
        // example, if digitalCodeLayout and ivClose are found but tvTitle is not, the message
        // names id/tvTitle and vDivider is never checked.
        missingId: {
            id = R.id.digitalCodeLayout;
            DigitalCodeLayout digitalCodeLayout = (DigitalCodeLayout) ViewBindings.findChildViewById(rootView, id);
            if (digitalCodeLayout == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            // No cast is needed, so this lookup can only fail by returning null.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here.
            return new BottomSheetInsertPromotionCodeBinding((LinearLayout) rootView, digitalCodeLayout,
                    ivClose, tvTitle, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
