/*
 * Binds the alternative product choices sheet, whose root is a NestedScrollView. The root holds a
 * continue button, a constraint container, a close icon, a product list, a title text and a
 * divider. bind resolves the six children in a fixed order and builds the binding only when all of
 * them are found; otherwise it throws a NullPointerException that names the missing resource. Both
 * inflate overloads end in bind, so callers get the same checks whether they inflate a new view or
 * bind an existing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class BottomSheetAlternativeProductChoicesBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final DefaultButton btnContinue;

    @NonNull
    public final ConstraintLayout clAlternativeProductChoices;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAlternativeProductChoices;

    @NonNull
    public final View vDivider;

    private BottomSheetAlternativeProductChoicesBinding(@NonNull NestedScrollView rootView,
            @NonNull DefaultButton btnContinue, @NonNull ConstraintLayout clAlternativeProductChoices,
            @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAlternativeProductChoices, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clAlternativeProductChoices = clAlternativeProductChoices;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvAlternativeProductChoices = tvAlternativeProductChoices;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAlternativeProductChoicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is inflated alone and is not attached to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAlternativeProductChoicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always deferred to the explicit addView call; the parent argument still
        // supplies layout params, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_alternative_product_choices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAlternativeProductChoicesBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so leaving this labeled block through any break
        // carries the id of the first child that is absent.
        missingId:
        {
            id = R.id.btnContinue;
            DefaultButton btnContinue = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.clAlternativeProductChoices;
            // The lookup result is cast to ConstraintLayout; a view of another type under this id
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout clAlternativeProductChoices =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAlternativeProductChoices == null) {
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

            id = R.id.tvAlternativeProductChoices;
            TextView tvAlternativeProductChoices = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlternativeProductChoices == null) {
                break missingId;
            }

            id = R.id.vDivider;
            // The divider is kept as a plain View, so no cast is made and any view type is
            // accepted under this id.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The NestedScrollView cast matches getRoot's return type; a root of any other type
            // fails here, but only after all six children have been found.
            return new BottomSheetAlternativeProductChoicesBinding((NestedScrollView) rootView, btnContinue,
                    clAlternativeProductChoices, ivClose, recyclerView, tvAlternativeProductChoices, vDivider);
        }
        // For example, a missing divider gives "Missing required view with ID:
        // com.almedex.ceptesok:id/vDivider".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
