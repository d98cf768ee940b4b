/*
 * Binds the campaign info sheet: a close icon and a list inside a NestedScrollView root. The
 * inflate overloads create the view and pass it to bind, which checks for both children in turn.
 * bind returns the binding only when both are found; otherwise it throws a NullPointerException
 * naming the missing resource.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

public final class BottomSheetCampaignInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    private BottomSheetCampaignInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCampaignInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so it keeps only the attributes declared in its own
        // XML and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCampaignInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent's layout params apply even though the inflater does not attach the view;
        // attaching happens in the addView below, so parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.bottom_sheet_campaign_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCampaignInfoBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return, and id then holds the child whose
        // lookup failed. If both children are missing, ivClose is reported because it is checked
        // first.
        missingId:
        {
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

            // The root must really be a NestedScrollView, or this cast throws ClassCastException.
            return new BottomSheetCampaignInfoBinding((NestedScrollView) rootView, ivClose, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
