/*
 * Binds R.layout.fragment_campaigns under a RelativeLayout root into four final fields: a toolbar
 * LinearLayout, two RecyclerViews and a title TextView. inflate creates the hierarchy and calls
 * bind. bind checks each id in order and constructs the instance only when all four are found;
 * otherwise it throws naming the first absent id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class FragmentCampaignsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llToolbar;

    /**
     * rvCampaignTabs and rvCampaigns are separate lists. The binding attaches neither an adapter
     * nor a layout manager to them, so callers must set both.
     */
    @NonNull
    public final RecyclerView rvCampaignTabs;

    @NonNull
    public final RecyclerView rvCampaigns;

    @NonNull
    public final TextView tvTitle;

    private FragmentCampaignsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llToolbar, @NonNull RecyclerView rvCampaignTabs,
            @NonNull RecyclerView rvCampaigns, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llToolbar = llToolbar;
        this.rvCampaignTabs = rvCampaignTabs;
        this.rvCampaigns = rvCampaigns;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true requires a non-null parent, because addView is called on
     * it.
     */
    @NonNull
    public static FragmentCampaignsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_campaigns, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentCampaignsBinding bind(@NonNull View view) {
        // Each view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Example: if rvCampaigns is absent, id is R.id.rvCampaigns when the block is left and the
        // message names it. llToolbar and rvCampaignTabs were already found but are discarded.
        missingId: {
            id = R.id.llToolbar;
            LinearLayout llToolbar = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.rvCampaignTabs;
            RecyclerView rvCampaignTabs = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvCampaignTabs == null) {
                break missingId;
            }

            id = R.id.rvCampaigns;
            RecyclerView rvCampaigns = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvCampaigns == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every lookup succeeded, so a
            // different root class raises ClassCastException.
            return new FragmentCampaignsBinding((RelativeLayout) view, llToolbar, rvCampaignTabs,
                    rvCampaigns, tvTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
