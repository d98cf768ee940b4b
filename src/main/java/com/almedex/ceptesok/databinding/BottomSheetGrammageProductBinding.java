/*
 * Binds the grammage bottom sheet layout to typed references. These include a
 * NonPasteSelectableEditText for the amount, two FrameLayouts named flMinus and flPlus, a close
 * icon, a title and a container. The inflate overloads build the view tree and pass its root to
 * bind. bind checks six IDs in a fixed order and creates the binding only when every view is
 * present; otherwise it throws naming the first ID it could not find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.NonPasteSelectableEditText;

/**
 * A holder of final view references, filled only by bind through the private constructor.
 */
public final class BottomSheetGrammageProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clNutritionalValues;

    /**
     * Typed as NonPasteSelectableEditText rather than a plain EditText, so callers get that
     * class's own members without casting.
     */
    @NonNull
    public final NonPasteSelectableEditText etGrammage;

    @NonNull
    public final FrameLayout flMinus;

    @NonNull
    public final FrameLayout flPlus;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetGrammageProductBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clNutritionalValues,
            @NonNull NonPasteSelectableEditText etGrammage,
            @NonNull FrameLayout flMinus,
            @NonNull FrameLayout flPlus,
            @NonNull ImageView ivClose,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clNutritionalValues = clNutritionalValues;
        this.etGrammage = etGrammage;
        this.flMinus = flMinus;
        this.flPlus = flPlus;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root.
        return rootView;
    }

    @NonNull
    public static BottomSheetGrammageProductBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching mean the root comes back on its own, without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetGrammageProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Attaching is done after inflation when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_grammage_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetGrammageProductBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so on break id names the first absent view.
        // Tracing one case: clNutritionalValues, etGrammage and flMinus found, flPlus missing, so
        // the message ends in id/flPlus and ivClose and tvTitle are never searched.
        missingId: {
            id = R.id.clNutritionalValues;
            ConstraintLayout clNutritionalValues = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clNutritionalValues == null) {
                break missingId;
            }

            id = R.id.etGrammage;
            NonPasteSelectableEditText etGrammage = (NonPasteSelectableEditText) ViewBindings.findChildViewById(rootView, id);
            if (etGrammage == null) {
                break missingId;
            }

            id = R.id.flMinus;
            // flMinus and flPlus are cast to FrameLayout; a view of another type under either ID
            // throws ClassCastException.
            FrameLayout flMinus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flMinus == null) {
                break missingId;
            }

            id = R.id.flPlus;
            FrameLayout flPlus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPlus == null) {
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

            // Requires the root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new BottomSheetGrammageProductBinding((LinearLayout) rootView, clNutritionalValues, etGrammage, flMinus, flPlus, ivClose, tvTitle
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Raised only after one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
