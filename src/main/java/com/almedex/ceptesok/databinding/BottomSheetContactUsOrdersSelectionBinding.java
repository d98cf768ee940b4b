/*
 * Binds the contact-us order selection sheet: a close icon, a list and a title inside a
 * LinearLayout root. Both inflate overloads produce the view and pass it to bind, which searches
 * for the three children in order. bind returns the binding only when all three are found;
 * otherwise it throws a NullPointerException naming the first missing view, so no public field is
 * ever null.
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

public final class BottomSheetContactUsOrdersSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetContactUsOrdersSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetContactUsOrdersSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetContactUsOrdersSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root that container's layout params without attaching it; the
        // addView below does the attaching, and it fails if parent is null while attachToParent is
        // true.
        View root = inflater.inflate(R.layout.bottom_sheet_contact_us_orders_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetContactUsOrdersSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each search, a break from this labeled block reports the
        // first absent child. For example, a layout that lacks only recyclerView produces a
        // message naming recyclerView, even though tvTitle is never searched for.
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The cast expects a RecyclerView under this id; any other view type throws
            // ClassCastException.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after ivClose, recyclerView and tvTitle have
            // all been found; a root of another type fails here.
            return new BottomSheetContactUsOrdersSelectionBinding((LinearLayout) rootView, ivClose,
                    recyclerView, tvTitle);
        }
        // Example message: "Missing required view with ID: com.almedex.ceptesok:id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
