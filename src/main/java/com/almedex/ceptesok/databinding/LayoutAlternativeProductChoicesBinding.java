/*
 * Binds the six views of the layout_alternative_product_choices layout to final fields typed as
 * the layout declares them. Callers use either inflate overload, or bind on an existing root, and
 * then read the public fields. bind looks up each child in a fixed order and stops at the first
 * missing one, reporting it by resource name. Nothing is cached between calls, so each bind call
 * does all lookups again and returns a new instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutAlternativeProductChoicesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView despite its btn prefix, and bind casts the found view to TextView.
     */
    @NonNull
    public final TextView btnAlternativeChoiceChange;

    @NonNull
    public final LinearLayout llAlternativeChoice;

    @NonNull
    public final LinearLayout llAlternativeChoiceAdditionalOrderInfo;

    /**
     * Typed as the app's DefaultTextView, so the layout's view with this id must be that class or
     * a subclass, or the cast in bind fails.
     */
    @NonNull
    public final DefaultTextView tvAlternativeChoiceAdditionalOrderInfo;

    @NonNull
    public final DefaultTextView tvAlternativeChoiceDesc;

    @NonNull
    public final TextView tvAlternativeChoiceTitle;

    /**
     * Only bind calls this private constructor, and only after every lookup has returned non-null,
     * so no field is ever null.
     */
    private LayoutAlternativeProductChoicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAlternativeChoiceChange, @NonNull LinearLayout llAlternativeChoice,
            @NonNull LinearLayout llAlternativeChoiceAdditionalOrderInfo,
            @NonNull DefaultTextView tvAlternativeChoiceAdditionalOrderInfo,
            @NonNull DefaultTextView tvAlternativeChoiceDesc, @NonNull TextView tvAlternativeChoiceTitle) {
        this.rootView = rootView;
        this.btnAlternativeChoiceChange = btnAlternativeChoiceChange;
        this.llAlternativeChoice = llAlternativeChoice;
        this.llAlternativeChoiceAdditionalOrderInfo = llAlternativeChoiceAdditionalOrderInfo;
        this.tvAlternativeChoiceAdditionalOrderInfo = tvAlternativeChoiceAdditionalOrderInfo;
        this.tvAlternativeChoiceDesc = tvAlternativeChoiceDesc;
        this.tvAlternativeChoiceTitle = tvAlternativeChoiceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlternativeProductChoicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is attached nowhere and the inflater has
        // no parent to build its layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlternativeProductChoicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater so that parent only supplies layout params, and the view is
        // added by hand below. When attachToParent is true, parent must be non-null, because
        // parent.addView runs on it directly.
        View root = inflater.inflate(R.layout.layout_alternative_product_choices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlternativeProductChoicesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the failed view.
        // Views after the failed one are never looked up, and a view of the wrong type throws
        // ClassCastException from its cast instead.
        missingId: {
            id = R.id.btnAlternativeChoiceChange;
            TextView btnAlternativeChoiceChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAlternativeChoiceChange == null) {
                break missingId;
            }

            id = R.id.llAlternativeChoice;
            LinearLayout llAlternativeChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAlternativeChoice == null) {
                break missingId;
            }

            id = R.id.llAlternativeChoiceAdditionalOrderInfo;
            LinearLayout llAlternativeChoiceAdditionalOrderInfo =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAlternativeChoiceAdditionalOrderInfo == null) {
                break missingId;
            }

            id = R.id.tvAlternativeChoiceAdditionalOrderInfo;
            DefaultTextView tvAlternativeChoiceAdditionalOrderInfo =
                    (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlternativeChoiceAdditionalOrderInfo == null) {
                break missingId;
            }

            id = R.id.tvAlternativeChoiceDesc;
            DefaultTextView tvAlternativeChoiceDesc =
                    (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlternativeChoiceDesc == null) {
                break missingId;
            }

            id = R.id.tvAlternativeChoiceTitle;
            TextView tvAlternativeChoiceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlternativeChoiceTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all children are found. A root
            // of any other type throws ClassCastException, not the missing-view error.
            return new LayoutAlternativeProductChoicesBinding((ConstraintLayout) rootView, btnAlternativeChoiceChange,
                    llAlternativeChoice, llAlternativeChoiceAdditionalOrderInfo, tvAlternativeChoiceAdditionalOrderInfo,
                    tvAlternativeChoiceDesc, tvAlternativeChoiceTitle);
        }
        // For example, if the two LinearLayouts are found but
        // tvAlternativeChoiceAdditionalOrderInfo is not, id holds that view's id, and the later
        // two lookups are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
