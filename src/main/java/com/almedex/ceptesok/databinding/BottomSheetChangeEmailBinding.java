/*
 * Binds the change email sheet, which has a LinearLayout root around a single frame that acts as a
 * container. bind needs only that one child to be found; if it is absent, bind throws a
 * NullPointerException naming the resource. Both inflate overloads build the view and then hand it
 * to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class BottomSheetChangeEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    private BottomSheetChangeEmailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated alone and the caller has to add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView, while passing parent still gives the root
        // that container's layout params; a null parent together with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.bottom_sheet_change_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetChangeEmailBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the only way out through the break is a missing flFragmentContainer, so
        // the error always names that id.
        missingId:
        {
            id = R.id.flFragmentContainer;
            FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }

            // The cast to LinearLayout fails for any other root type.
            return new BottomSheetChangeEmailBinding((LinearLayout) rootView, flFragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
