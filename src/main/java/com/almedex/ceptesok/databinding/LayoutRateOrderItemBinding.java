/*
 * Gives callers typed access to the rate-order item layout: a rating bar, a divider, a flexbox, a
 * detail container and two titles under a RelativeLayout root. The inflate methods build the tree
 * and delegate to bind. bind looks up the six views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is cast only after every
 * lookup has succeeded.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRatingBar;

import androidx.viewbinding.ViewBindings;

public final class LayoutRateOrderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DefaultRatingBar defaultRatingBar;

    /**
     * Held as a plain View, so bind casts nothing here and a view of any type with this id is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FlexboxLayout flexBoxLayout;

    @NonNull
    public final LinearLayout llRateDetail;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * Arguments arrive in the same order bind finds the views, and only bind calls this
     * constructor.
     */
    private LayoutRateOrderItemBinding(@NonNull RelativeLayout rootView,
            @NonNull DefaultRatingBar defaultRatingBar, @NonNull View divider,
            @NonNull FlexboxLayout flexBoxLayout, @NonNull LinearLayout llRateDetail,
            @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.defaultRatingBar = defaultRatingBar;
        this.divider = divider;
        this.flexBoxLayout = flexBoxLayout;
        this.llRateDetail = llRateDetail;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRateOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRateOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind always gets the layout's root. A non-null parent only
        // lends its layout parameters.
        View root = inflater.inflate(R.layout.layout_rate_order_item, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, and then parent must not be null, or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRateOrderItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break skips every later lookup and jumps to the error path with id set to the view
        // that was missing.
        missingId: {
            id = R.id.defaultRatingBar;
            // The cast requires the found view to be a DefaultRatingBar or a subclass of it;
            // otherwise it throws ClassCastException.
            DefaultRatingBar defaultRatingBar = (DefaultRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (defaultRatingBar == null) {
                break missingId;
            }

            id = R.id.divider;
            // With no cast on this line, only a missing view can fail this step.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.flexBoxLayout;
            FlexboxLayout flexBoxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexBoxLayout == null) {
                break missingId;
            }

            id = R.id.llRateDetail;
            LinearLayout llRateDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRateDetail == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            return new LayoutRateOrderItemBinding((RelativeLayout) rootView, defaultRatingBar, divider,
                    flexBoxLayout, llRateDetail, tvMainTitle, tvSubTitle);
        }
        // Only the first absent view is ever reported. If defaultRatingBar and tvSubTitle are both
        // missing, the loop breaks at defaultRatingBar, and the message names only
        // defaultRatingBar's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
