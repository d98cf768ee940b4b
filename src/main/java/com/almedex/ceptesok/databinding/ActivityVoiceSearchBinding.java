/*
 * Wraps an inflated activity_voice_search view so callers can reach its RippleBackground without
 * looking it up by ID. inflate builds the view from the layout resource and passes it to bind.
 * bind checks that the child exists and that the root is a FrameLayout before it builds the
 * instance.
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
import com.skyfishjy.library.RippleBackground;

/**
 * Holds direct references to the views of activity_voice_search. The root view must be a
 * FrameLayout.
 */
public final class ActivityVoiceSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Never null once an instance exists, because bind throws rather than construct the binding
     * without this view.
     */
    @NonNull
    public final RippleBackground rippleBackground;

    private ActivityVoiceSearchBinding(@NonNull FrameLayout rootView,
            @NonNull RippleBackground rippleBackground) {
        this.rootView = rootView;
        this.rippleBackground = rippleBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when a parent is given, so the
        // parent only supplies layout params; attaching is left to the addView below, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_voice_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceSearchBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            id = R.id.rippleBackground;
            // findChildViewById searches only the root's descendants. A null result breaks out of
            // the labeled block to the throw, so the return runs only when the view was found.
            RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
            if (rippleBackground == null) {
                break missingId;
            }

            // The FrameLayout cast runs after the lookup, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityVoiceSearchBinding((FrameLayout) rootView,
                    rippleBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
