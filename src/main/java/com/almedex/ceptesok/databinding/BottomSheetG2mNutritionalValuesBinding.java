/*
 * Binds the nutritional values bottom sheet layout to typed references for its close icon, texts,
 * list and container. The two inflate overloads create the view tree and pass its root to bind.
 * bind checks five IDs in a fixed order and builds the binding only when all are present. Since
 * bind is the only path to the private constructor, a caller never holds a binding with a missing
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

/**
 * Holds references only; the views themselves stay owned by the hierarchy under rootView.
 */
public final class BottomSheetG2mNutritionalValuesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clNutritionalValues;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvInformation;

    @NonNull
    public final TextView tvNutritionalValues;

    private BottomSheetG2mNutritionalValuesBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clNutritionalValues,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvInformation,
            @NonNull TextView tvNutritionalValues) {
        this.rootView = rootView;
        this.clNutritionalValues = clNutritionalValues;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvInformation = tvInformation;
        this.tvNutritionalValues = tvNutritionalValues;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind cast, so callers can add it to a container or
        // use it as the sheet's content view.
        return rootView;
    }

    @NonNull
    public static BottomSheetG2mNutritionalValuesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is built without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetG2mNutritionalValuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply while false keeps the inflater from
        // attaching. The explicit addView below does the attaching when asked, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_g2m_nutritional_values, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetG2mNutritionalValuesBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single exit for every failed lookup. Because id is assigned
        // before each search, it still holds the missing ID after the break. For example, if
        // clNutritionalValues and ivClose are found but recyclerView is not, the exception names
        // the id/recyclerView resource and the last two IDs are skipped.
        missingId: {
            id = R.id.clNutritionalValues;
            ConstraintLayout clNutritionalValues = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clNutritionalValues == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvInformation;
            TextView tvInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInformation == null) {
                break missingId;
            }

            id = R.id.tvNutritionalValues;
            TextView tvNutritionalValues = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionalValues == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new BottomSheetG2mNutritionalValuesBinding((LinearLayout) rootView, clNutritionalValues,
                    ivClose, recyclerView, tvInformation, tvNutritionalValues);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
