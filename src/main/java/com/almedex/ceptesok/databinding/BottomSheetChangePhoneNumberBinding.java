/*
 * Binds the change phone number sheet. Its LinearLayout root holds a frame container, a close icon
 * and a plain view. inflate builds the tree, and bind looks up the three children in order. bind
 * returns the binding when all three are present; otherwise it throws a NullPointerException for
 * the first one that is missing, so callers never see a null field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class BottomSheetChangePhoneNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFilterFragmentContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View vBottomSheetProductListFilter;

    private BottomSheetChangePhoneNumberBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flFilterFragmentContainer, @NonNull ImageView ivClose,
            @NonNull View vBottomSheetProductListFilter) {
        this.rootView = rootView;
        this.flFilterFragmentContainer = flFilterFragmentContainer;
        this.ivClose = ivClose;
        this.vBottomSheetProductListFilter = vBottomSheetProductListFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller is responsible for placing
        // the root in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; the parent argument only supplies layout
        // params, and the addView below does the attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_change_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetChangePhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each search means any break leaves id at the first missing child.
        // For example, if the frame container is present but both later views are missing, the
        // message names ivClose.
        missingId:
        {
            id = R.id.flFilterFragmentContainer;
            FrameLayout flFilterFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flFilterFragmentContainer == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.vBottomSheetProductListFilter;
            // This field is a plain View, so no cast is applied and the view under this id may be
            // of any type.
            View vBottomSheetProductListFilter = ViewBindings.findChildViewById(rootView, id);
            if (vBottomSheetProductListFilter == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all three children are found; a different
            // root type throws ClassCastException.
            return new BottomSheetChangePhoneNumberBinding((LinearLayout) rootView, flFilterFragmentContainer,
                    ivClose, vBottomSheetProductListFilter);
        }
        // For example: "Missing required view with ID: com.almedex.ceptesok:id/ivClose".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
