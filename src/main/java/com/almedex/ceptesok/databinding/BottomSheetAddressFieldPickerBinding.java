/*
 * Binds the address field picker sheet: a close icon, a list of items and a title inside a
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing view to bind. Either way, bind looks up the three children in a fixed order and
 * fails on the first one it cannot find, so the returned object never holds a null field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

public final class BottomSheetAddressFieldPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvItemPicker;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetAddressFieldPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvItemPicker, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvItemPicker = rvItemPicker;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddressFieldPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddressFieldPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false in this call, so the view is added only through the explicit
        // addView below; passing parent still gives the root that container's layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_address_field_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddressFieldPickerBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in field order: ivClose, then rvItemPicker, then tvTitle. If both the
        // close icon and the title are absent, the message names ivClose, because the break comes
        // before the title is ever searched for.
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvItemPicker;
            // The cast assumes the id belongs to a RecyclerView; a view of another type under this
            // id throws ClassCastException instead of reaching the missing-view message.
            RecyclerView rvItemPicker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvItemPicker == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which matches the type that getRoot returns; a
            // layout whose root has a different type fails here.
            return new BottomSheetAddressFieldPickerBinding((LinearLayout) rootView, ivClose, rvItemPicker,
                    tvTitle);
        }
        // For example, a missing rvItemPicker yields "Missing required view with ID:
        // com.almedex.ceptesok:id/rvItemPicker".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
