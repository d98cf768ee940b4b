/*
 * Gives typed access to the large horizontal product list: a FrameLayout root whose only required
 * child is a G2MAnalyticsRecyclerView. Both inflate overloads end in bind, which finds the list by
 * ID or throws naming that ID.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import g2m.view.widget.G2MAnalyticsRecyclerView;

/**
 * Holds direct references to the views of layout_g2m_horizontal_product_list_large. The root view must be a
 * FrameLayout.
 */
public final class LayoutG2mHorizontalProductListLargeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final G2MAnalyticsRecyclerView recyclerView;

    private LayoutG2mHorizontalProductListLargeBinding(@NonNull FrameLayout rootView,
            @NonNull G2MAnalyticsRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutG2mHorizontalProductListLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout params given to the root in its XML are not applied, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutG2mHorizontalProductListLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the root, not the parent, reaches bind. A true
        // attachToParent then adds the root to a parent that must be non-null.
        View root = inflater.inflate(R.layout.layout_g2m_horizontal_product_list_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutG2mHorizontalProductListLargeBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            G2MAnalyticsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a FrameLayout.
            return new LayoutG2mHorizontalProductListLargeBinding((FrameLayout) rootView,
                    recyclerView);
        }
        // With a single lookup, this point is reached only when R.id.recyclerView is missing, and
        // the message carries its full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
