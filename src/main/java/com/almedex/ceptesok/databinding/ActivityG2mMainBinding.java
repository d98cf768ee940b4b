/*
 * Binds the main G2M layout, a LinearLayout root holding a fragment container and a
 * G2MBottomNavigationViewLayout. bind checks the two children in a fixed order, bottom navigation
 * first and then the container, and builds the object only when both are found. inflate is a thin
 * path that inflates activity_g2m_main and then calls bind.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import g2m.view.layout.G2MBottomNavigationViewLayout;

/**
 * Holds direct references to the views of activity_g2m_main: the fragment container above the
 * G2M bottom navigation. The root view must be a LinearLayout.
 */
public final class ActivityG2mMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final G2MBottomNavigationViewLayout bottomNavigationView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    private ActivityG2mMainBinding(@NonNull LinearLayout rootView,
            @NonNull G2MBottomNavigationViewLayout bottomNavigationView,
            @NonNull FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityG2mMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for standalone inflation: with no parent, nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityG2mMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_g2m_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityG2mMainBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            // Lookup order decides the error text: if both views are absent, id still holds
            // bottomNavigationView when the break happens, so that name is reported.
            id = R.id.bottomNavigationView;
            G2MBottomNavigationViewLayout bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.flFragmentContainer;
            FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a LinearLayout raises
            // ClassCastException here.
            return new ActivityG2mMainBinding((LinearLayout) rootView, bottomNavigationView,
                    flFragmentContainer);
        }
        // Reached only through a break, so id always names a view that was searched for and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
