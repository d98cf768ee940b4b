/*
 * Gives typed access to the six child views of one inflated layout whose root is a RelativeLayout.
 * inflate creates the view from a fixed layout resource and hands it to bind. bind resolves every
 * child by ID in order and either returns a fully populated binding or throws an exception naming
 * the first absent ID.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentFavoriteProductListBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; bind casts the supplied view to RelativeLayout, so any other
     * root type fails with a ClassCastException.
     */
    private final RelativeLayout rootView;

    public final EmptyViewLayout emptyViewLayout;

    public final FrameLayout flToolbar;

    public final ImageButton ivClear;

    public final RecyclerView recyclerView;

    public final NestedScrollView svLoggedInProfileLayout;

    public final DefaultToolbarLayout toolbar;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so no public field is
     * null.
     */
    private FragmentFavoriteProductListBinding(RelativeLayout rootView, EmptyViewLayout emptyViewLayout, FrameLayout flToolbar, ImageButton ivClear, RecyclerView recyclerView, NestedScrollView svLoggedInProfileLayout, DefaultToolbarLayout toolbar) {
        this.rootView = rootView;
        this.emptyViewLayout = emptyViewLayout;
        this.flToolbar = flToolbar;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.svLoggedInProfileLayout = svLoggedInProfileLayout;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and only then added to parent when attachToRoot is true;
     * parent must be non-null in that case because addView is called on it.
     */
    public static FragmentFavoriteProductListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot) {
        View view = layoutInflater.inflate(2131558585, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // Binding happens after any attach, so a layout missing one of the IDs still throws even
        // though the view is already in parent.
        return bind(view);
    }

    public static FragmentFavoriteProductListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Checks the six children in the same order as the fields; the first one that is absent stops
     * the search.
     */
    public static FragmentFavoriteProductListBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out and report its resource name
        missingId: {
            // id is assigned before each lookup so that a break leaves it holding the failing ID;
            // if only ivClear is absent, the message ends with the resource name of R.id.ivClear.
            id = com.almedex.ceptesok.R.id.emptyViewLayout;
            EmptyViewLayout emptyViewLayout = (EmptyViewLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLayout == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.flToolbar;
            FrameLayout flToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.ivClear;
            ImageButton ivClear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.svLoggedInProfileLayout;
            NestedScrollView svLoggedInProfileLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svLoggedInProfileLayout == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.toolbar;
            DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All six lookups succeeded; the root is cast here to the RelativeLayout type that
            // getRoot returns.
            return new FragmentFavoriteProductListBinding((RelativeLayout) rootView, emptyViewLayout, flToolbar, ivClear, recyclerView, svLoggedInProfileLayout, toolbar);
        }
        // Converts the failing numeric ID to its resource name for a readable message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
