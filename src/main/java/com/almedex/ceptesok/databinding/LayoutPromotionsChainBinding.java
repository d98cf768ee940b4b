/*
 * Gives callers typed access to the views of the promotions chain layout, so they need no lookups
 * of their own. Both inflate methods build the view tree from the layout resource and pass its
 * root to bind. bind finds nine required views below the root by id, casts each one to its
 * declared type and then builds the holder. It stops at the first id it cannot find and throws a
 * NullPointerException that names that id, so no field of a returned binding is ever null.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.PromotionsChainProgressBar;

import androidx.viewbinding.ViewBindings;

public final class LayoutPromotionsChainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to FrameLayout only after all nine
     * lookups succeed, so a root of another type throws ClassCastException at that point.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout flSkeleton;

    @NonNull
    public final LinearLayout llPromotionsContent;

    @NonNull
    public final LinearLayout llRewardsContainer;

    @NonNull
    public final LinearLayout llStepCirclesContainer;

    @NonNull
    public final LinearLayout llStepLabelsContainer;

    @NonNull
    public final PromotionsChainProgressBar progressBar;

    @NonNull
    public final TextView tvCampaignDetails;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument.
     */
    private LayoutPromotionsChainBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout flSkeleton,
            @NonNull LinearLayout llPromotionsContent, @NonNull LinearLayout llRewardsContainer,
            @NonNull LinearLayout llStepCirclesContainer, @NonNull LinearLayout llStepLabelsContainer,
            @NonNull PromotionsChainProgressBar progressBar, @NonNull TextView tvCampaignDetails,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flSkeleton = flSkeleton;
        this.llPromotionsContent = llPromotionsContent;
        this.llRewardsContainer = llRewardsContainer;
        this.llStepCirclesContainer = llStepCirclesContainer;
        this.llStepLabelsContainer = llStepLabelsContainer;
        this.progressBar = progressBar;
        this.tvCampaignDetails = tvCampaignDetails;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPromotionsChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPromotionsChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so the call returns the layout's
        // own root rather than the parent. The parent, when given, only supplies layout
        // parameters, and the add happens separately below.
        View root = inflater.inflate(R.layout.layout_promotions_chain, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent; calling inflate with attachToParent true and a
            // null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPromotionsChainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break leaves this block with id still holding the lookup that failed. The remaining
        // lookups are skipped and control falls through to the error path. A full run returns from
        // inside the block and never reaches that path.
        missingId: {
            id = R.id.flSkeleton;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no view has the id. The cast throws ClassCastException if a view with this id
            // has a different type.
            ShimmerFrameLayout flSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSkeleton == null) {
                break missingId;
            }

            id = R.id.llPromotionsContent;
            LinearLayout llPromotionsContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPromotionsContent == null) {
                break missingId;
            }

            id = R.id.llRewardsContainer;
            LinearLayout llRewardsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRewardsContainer == null) {
                break missingId;
            }

            id = R.id.llStepCirclesContainer;
            LinearLayout llStepCirclesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llStepCirclesContainer == null) {
                break missingId;
            }

            id = R.id.llStepLabelsContainer;
            LinearLayout llStepLabelsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llStepLabelsContainer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            PromotionsChainProgressBar progressBar =
                    (PromotionsChainProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvCampaignDetails;
            TextView tvCampaignDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignDetails == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutPromotionsChainBinding((FrameLayout) rootView, flSkeleton, llPromotionsContent,
                    llRewardsContainer, llStepCirclesContainer, llStepLabelsContainer, progressBar, tvCampaignDetails,
                    tvDescription, tvTitle);
        }
        // Turns the numeric id into its resource name. For example, if only tvDescription is
        // absent, flSkeleton through tvCampaignDetails are found, id holds R.id.tvDescription, and
        // the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
