/*
 * Wraps the search view layout, whose root FrameLayout is also its only bound view, so binding
 * reduces to a null check and a cast.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

/**
 * {@link IncludeSearchViewBinding} holds the container layout of the search view.
 */
public final class IncludeSearchViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same instance as rootView, not a separate child found by ID.
     */
    @NonNull
    public final FrameLayout flSearch;

    private IncludeSearchViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSearch) {
        this.rootView = rootView;
        this.flSearch = flSearch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when asked, so the binding always
     * wraps the inflated FrameLayout. A true flag requires a non-null parent.
     */
    @NonNull
    public static IncludeSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSearchViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the layout root is any other view class; a null
        // root never reaches it because of the check above.
        FrameLayout flSearch = (FrameLayout) rootView;

        return new IncludeSearchViewBinding((FrameLayout) rootView, flSearch);
    }
}
