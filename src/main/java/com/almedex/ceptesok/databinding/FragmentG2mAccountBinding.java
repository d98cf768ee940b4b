/*
 * Binds one layout whose root is a LinearLayout to typed fields, including two child bindings
 * built from included sections. bind looks up each child in order. For each of the two included
 * sections, it finds the section's view by ID and passes that view to the section's own bind
 * method. Any absent ID stops the process with a NullPointerException that names it.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.view.layout.toolbar.ProfileToolbarLayout;

public final class FragmentG2mAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout flLoggedInProfileLayout;

    /**
     * A nested binding rather than a view: it is built from the view found under
     * R.id.guestProfileItems.
     */
    public final G2mGuestProfileItemsBinding guestProfileItems;

    public final FrameLayout llGuestProfileItemsContainer;

    public final G2mLoggedInProfileItemsBinding loggedInProfileItems;

    public final ProfileToolbarLayout toolbar;

    private FragmentG2mAccountBinding(LinearLayout rootView, FrameLayout flLoggedInProfileLayout, G2mGuestProfileItemsBinding guestProfileItems, FrameLayout llGuestProfileItemsContainer, G2mLoggedInProfileItemsBinding loggedInProfileItems, ProfileToolbarLayout toolbar) {
        this.rootView = rootView;
        this.flLoggedInProfileLayout = flLoggedInProfileLayout;
        this.guestProfileItems = guestProfileItems;
        this.llGuestProfileItemsContainer = llGuestProfileItemsContainer;
        this.loggedInProfileItems = loggedInProfileItems;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentG2mAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated without attaching, then added to parent only when attachToRoot is true; a null
        // parent is allowed only when attachToRoot is false.
        View view = layoutInflater.inflate(2131558586, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentG2mAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentG2mAccountBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out and report its resource name
        missingId: {
            id = com.almedex.ceptesok.R.id.flLoggedInProfileLayout;
            FrameLayout flLoggedInProfileLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLoggedInProfileLayout == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.guestProfileItems;
            // Fetched as a plain View and null-checked here, so a missing included section is
            // reported under this ID before the nested bind is called.
            View guestProfileItemsView = ViewBindings.findChildViewById(rootView, id);
            if (guestProfileItemsView == null) {
                break missingId;
            }
            // The nested bind runs in the middle of this sequence, so it happens before
            // llGuestProfileItemsContainer, loggedInProfileItems and toolbar are checked.
            G2mGuestProfileItemsBinding guestProfileItems = G2mGuestProfileItemsBinding.bind(guestProfileItemsView);

            id = com.almedex.ceptesok.R.id.llGuestProfileItemsContainer;
            FrameLayout llGuestProfileItemsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGuestProfileItemsContainer == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.loggedInProfileItems;
            View loggedInProfileItemsView = ViewBindings.findChildViewById(rootView, id);
            if (loggedInProfileItemsView == null) {
                break missingId;
            }
            G2mLoggedInProfileItemsBinding loggedInProfileItems = G2mLoggedInProfileItemsBinding.bind(loggedInProfileItemsView);

            id = com.almedex.ceptesok.R.id.toolbar;
            ProfileToolbarLayout toolbar = (ProfileToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Both nested bindings are already built; only the root cast to LinearLayout remains,
            // and it fails with a ClassCastException for any other root type.
            return new FragmentG2mAccountBinding((LinearLayout) rootView, flLoggedInProfileLayout, guestProfileItems, llGuestProfileItemsContainer, loggedInProfileItems, toolbar);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
