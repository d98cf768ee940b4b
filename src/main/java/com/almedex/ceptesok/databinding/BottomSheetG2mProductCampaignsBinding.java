/*
 * Binds the product campaigns bottom sheet layout to typed references, including a SquareTextView
 * for the campaign count and a RecyclerView. The root is a NestedScrollView. inflate builds the
 * tree and delegates to bind. bind resolves six child IDs in order and either returns a fully
 * populated binding or throws on the first one it cannot find. Instances come only from bind
 * through the private constructor, so every public field is set to a view that was found.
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
import com.almedex.ceptesok.view.widget.SquareTextView;

/**
 * Every public field is final and assigned once, so rebinding a new view tree needs a new instance
 * from bind.
 */
public final class BottomSheetG2mProductCampaignsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout clCampaign;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SquareTextView tvCampaignCount;

    @NonNull
    public final TextView tvCampaigns;

    @NonNull
    public final TextView tvInfo;

    private BottomSheetG2mProductCampaignsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout clCampaign,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView,
            @NonNull SquareTextView tvCampaignCount,
            @NonNull TextView tvCampaigns,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.clCampaign = clCampaign;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvCampaignCount = tvCampaignCount;
        this.tvCampaigns = tvCampaigns;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Typed as NestedScrollView, narrowing the View return type of ViewBinding.getRoot.
        return rootView;
    }

    @NonNull
    public static BottomSheetG2mProductCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false: the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetG2mProductCampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches. When attachToParent
        // is true, the root is added after inflation, and a null parent in that case fails at
        // addView.
        View root = inflater.inflate(R.layout.bottom_sheet_g2m_product_campaigns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetG2mProductCampaignsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, each first storing its ID in id, so a break leaves id
        // at the first absent view. For example, with clCampaign, ivClose and recyclerView found
        // but tvCampaignCount missing, id is R.id.tvCampaignCount when the block exits.
        missingId: {
            id = R.id.clCampaign;
            ConstraintLayout clCampaign = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCampaign == null) {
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

            id = R.id.tvCampaignCount;
            // A view with this ID that is not a SquareTextView throws ClassCastException instead
            // of the missing-view message.
            SquareTextView tvCampaignCount = (SquareTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignCount == null) {
                break missingId;
            }

            id = R.id.tvCampaigns;
            TextView tvCampaigns = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCampaigns == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // rootView must be a NestedScrollView, otherwise this cast throws ClassCastException.
            return new BottomSheetG2mProductCampaignsBinding((NestedScrollView) rootView, clCampaign,
                    ivClose, recyclerView, tvCampaignCount, tvCampaigns, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reaching here means one of the six lookups returned null. The message carries the full
        // resource name for the ID left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
