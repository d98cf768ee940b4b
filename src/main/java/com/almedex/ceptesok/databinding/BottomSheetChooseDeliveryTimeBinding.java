/*
 * Binds the delivery time sheet. Its ConstraintLayout root holds a continue button, a close icon,
 * two lists and a title text: one list is named for date tabs and the other for times. inflate
 * creates the view tree, and bind looks up the five children in a fixed order. bind builds the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException that names
 * the first missing resource. The two RecyclerView fields are distinct children with their own
 * ids, so code that fills them must pick the right field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class BottomSheetChooseDeliveryTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DefaultButton btnContinue;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvDeliveryDateTabs;

    @NonNull
    public final RecyclerView rvDeliveryTime;

    @NonNull
    public final TextView tvAddressTitle;

    private BottomSheetChooseDeliveryTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull DefaultButton btnContinue, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvDeliveryDateTabs, @NonNull RecyclerView rvDeliveryTime,
            @NonNull TextView tvAddressTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivClose = ivClose;
        this.rvDeliveryDateTabs = rvDeliveryDateTabs;
        this.rvDeliveryTime = rvDeliveryTime;
        this.tvAddressTitle = tvAddressTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetChooseDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetChooseDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the view is attached only by the addView
        // below, which needs a non-null parent, while the parent argument still supplies layout
        // params.
        View root = inflater.inflate(R.layout.bottom_sheet_choose_delivery_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetChooseDeliveryTimeBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps to the code after this labeled block, with id still holding the child
        // that was not found. If both lists are missing, rvDeliveryDateTabs is reported because it
        // is searched first.
        missingId:
        {
            id = R.id.btnContinue;
            DefaultButton btnContinue = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvDeliveryDateTabs;
            // Both lists are cast to RecyclerView; a view of another type under either id throws
            // ClassCastException rather than the missing-view error.
            RecyclerView rvDeliveryDateTabs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDeliveryDateTabs == null) {
                break missingId;
            }

            id = R.id.rvDeliveryTime;
            RecyclerView rvDeliveryTime = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDeliveryTime == null) {
                break missingId;
            }

            id = R.id.tvAddressTitle;
            TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, matching getRoot's return type; the cast is
            // reached only after all five children are found.
            return new BottomSheetChooseDeliveryTimeBinding((ConstraintLayout) rootView, btnContinue, ivClose,
                    rvDeliveryDateTabs, rvDeliveryTime, tvAddressTitle);
        }
        // For example, a missing time list gives "Missing required view with ID:
        // com.almedex.ceptesok:id/rvDeliveryTime".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
