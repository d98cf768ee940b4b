/*
 * Binds the installment payment bottom sheet layout to typed references for a container, a close
 * icon, a RecyclerView and a text view, all under a NestedScrollView root. The inflate overloads
 * build the view tree and call bind. bind looks up four IDs in a fixed order and constructs the
 * binding only after all are found. On the first missing view it throws with that view's resource
 * name, so no binding with a null field is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class BottomSheetInstallmentPaymentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Field and resource ID share this name; bind fails if the inflated layout lacks a
     * ConstraintLayout under it.
     */
    @NonNull
    public final ConstraintLayout clNutritionalValues;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNutritionalValues;

    private BottomSheetInstallmentPaymentBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clNutritionalValues,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvNutritionalValues) {
        this.rootView = rootView;
        this.clNutritionalValues = clNutritionalValues;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvNutritionalValues = tvNutritionalValues;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView that bind cast, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static BottomSheetInstallmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetInstallmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout params and never attaches. The explicit addView
        // below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_installment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetInstallmentPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup makes the first null decide the message. For example, with
        // clNutritionalValues found and ivClose missing, id stays at R.id.ivClose, and
        // recyclerView and tvNutritionalValues are not searched.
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

            id = R.id.tvNutritionalValues;
            TextView tvNutritionalValues = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionalValues == null) {
                break missingId;
            }

            // The root must be a NestedScrollView; any other type throws ClassCastException here.
            return new BottomSheetInstallmentPaymentBinding((NestedScrollView) rootView, clNutritionalValues,
                    ivClose, recyclerView, tvNutritionalValues);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as NullPointerException with the full resource name
        // left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
