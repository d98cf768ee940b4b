/*
 * Binds R.layout.fragment_campaigns_tab, a LinearLayout root holding a RecyclerView and an info
 * TextView, into two final fields. inflate creates the hierarchy and passes it to bind, which
 * requires both views and throws, naming the first missing id, if either lookup returns null.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class FragmentCampaignsTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * No adapter or layout manager is set by the binding, so the caller supplies both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvInfo;

    private FragmentCampaignsTabBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCampaignsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, since addView is called on it.
     * With false, parent may be null.
     */
    @NonNull
    public static FragmentCampaignsTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_campaigns_tab, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentCampaignsTabBinding bind(@NonNull View view) {
        // Each view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // recyclerView is checked first, so when both views are absent the message names
        // recyclerView.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvInfo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed.
            return new FragmentCampaignsTabBinding((LinearLayout) view, recyclerView, tvInfo);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
