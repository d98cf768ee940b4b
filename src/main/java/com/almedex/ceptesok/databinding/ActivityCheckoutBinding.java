/*
 * Gives typed access to the checkout layout's fragment container, a FrameLayout held inside a
 * FrameLayout root. inflate creates the view tree from activity_checkout, and bind resolves the
 * container by ID and builds the object. Both references are final, so the object stays tied to
 * that one tree.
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

/**
 * Holds direct references to the views of activity_checkout. The root view must be a
 * FrameLayout.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    private ActivityCheckoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it; attachToParent is
        // handled on the next lines.
        View root = inflater.inflate(R.layout.activity_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckoutBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            id = R.id.flFragmentContainer;
            // A null result means the layout has no view with this ID under the root, which ends
            // the block and leads to the exception below.
            FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }

            return new ActivityCheckoutBinding((FrameLayout) rootView,
                    flFragmentContainer);
        }
        // getResourceName turns the numeric ID into a readable package:id/entry name for the
        // message, and the exception type is NullPointerException even though nothing was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
