/*
 * Wraps the layout fragment_rate_order_success in typed references to its button, its toolbar and
 * its LinearLayout root. inflate builds the view tree and hands its root to bind. bind looks up
 * both views by ID and passes them to the private constructor. Callers then read the public final
 * fields or getRoot. If a view is missing, bind throws a NullPointerException naming its resource.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultCenteredToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentRateOrderSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final DefaultButton btnCompleteReview;

    public final DefaultCenteredToolbarLayout toolbar;

    private FragmentRateOrderSuccessBinding(LinearLayout rootView,
                                            DefaultButton btnCompleteReview,
                                            DefaultCenteredToolbarLayout toolbar) {
        this.rootView = rootView;
        this.btnCompleteReview = btnCompleteReview;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRateOrderSuccessBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentRateOrderSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs; with
        // true it would return the parent instead. The parent still supplies layout params, and
        // the addView below attaches the root on request. A true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_rate_order_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRateOrderSuccessBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it still holds the ID that was not
            // found. If both views are absent, btnCompleteReview is the one reported.
            id = R.id.btnCompleteReview;
            DefaultButton btnCompleteReview = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteReview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DefaultCenteredToolbarLayout toolbar = (DefaultCenteredToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // throws ClassCastException.
            return new FragmentRateOrderSuccessBinding((LinearLayout) rootView,
                    btnCompleteReview,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
