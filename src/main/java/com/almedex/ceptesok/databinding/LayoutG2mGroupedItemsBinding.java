/*
 * Gives typed access to the views of a LinearLayout that shows a group title above a RecyclerView
 * of that group's products. Both inflate overloads end in bind, which finds each child by ID in a
 * fixed order. It builds the binding only when every child is present; otherwise it throws, naming
 * the first ID not found.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;

/**
 * Holds direct references to the views of layout_g2m_grouped_items. The root view must be a
 * LinearLayout.
 */
public final class LayoutG2mGroupedItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvGroupProducts;

    @NonNull
    public final TextView tvGroupTitle;

    private LayoutG2mGroupedItemsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvGroupProducts,
            @NonNull TextView tvGroupTitle) {
        this.rootView = rootView;
        this.rvGroupProducts = rvGroupProducts;
        this.tvGroupTitle = tvGroupTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutG2mGroupedItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutG2mGroupedItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, because an attaching inflate returns the parent instead of
        // this layout's root. The parent still supplies layout params, and it must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_g2m_grouped_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutG2mGroupedItemsBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            id = R.id.rvGroupProducts;
            RecyclerView rvGroupProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupProducts == null) {
                break missingId;
            }

            id = R.id.tvGroupTitle;
            TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the given root is not a LinearLayout.
            return new LayoutG2mGroupedItemsBinding((LinearLayout) rootView,
                    rvGroupProducts,
                    tvGroupTitle);
        }
        // Reached only through a break, with id holding the lookup that failed. For example, if
        // the RecyclerView is found but the title is not, the message carries the full resource
        // name of R.id.tvGroupTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
