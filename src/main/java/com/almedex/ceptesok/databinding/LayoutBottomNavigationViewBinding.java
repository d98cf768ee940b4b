/*
 * Binds the twenty views of the layout_bottom_navigation_view layout to final fields under a
 * ConstraintLayout root. The fields cover four button containers, their icons and labels, two
 * Guidelines, a cart total text, a notification image and a plain View. Callers inflate or bind
 * once, then read or change these fields, and this class keeps no other state. bind looks up each
 * child in field order and fails on the first missing one with a NullPointerException naming it.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutBottomNavigationViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnAccount;

    @NonNull
    public final LinearLayout btnCampaigns;

    @NonNull
    public final LinearLayout btnCart;

    @NonNull
    public final LinearLayout btnHome;

    /**
     * Holds the root itself, not a looked-up child, so clMain and getRoot() return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Both Guidelines are looked up and cast like any other child, so the layout must declare them
     * as Guideline views with these ids.
     */
    @NonNull
    public final Guideline glCartRight;

    @NonNull
    public final Guideline glLandingRight;

    @NonNull
    public final ImageView ivAccount;

    @NonNull
    public final ImageView ivCampaigns;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final ImageView ivHasNotification;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivLanding;

    @NonNull
    public final LinearLayout llBottomView;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvCampaigns;

    @NonNull
    public final TextView tvCart;

    @NonNull
    public final TextView tvCartTotal;

    @NonNull
    public final TextView tvHome;

    /**
     * Typed as plain View, so any view with the view2 id satisfies bind.
     */
    @NonNull
    public final View view2;

    /**
     * Only bind calls this constructor, after all nineteen lookups succeed, so every field is set
     * once and non-null.
     */
    private LayoutBottomNavigationViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnAccount,
            @NonNull LinearLayout btnCampaigns, @NonNull LinearLayout btnCart, @NonNull LinearLayout btnHome,
            @NonNull ConstraintLayout clMain, @NonNull Guideline glCartRight, @NonNull Guideline glLandingRight,
            @NonNull ImageView ivAccount, @NonNull ImageView ivCampaigns, @NonNull ImageView ivCart,
            @NonNull ImageView ivHasNotification, @NonNull ImageView ivHome, @NonNull ImageView ivLanding,
            @NonNull LinearLayout llBottomView, @NonNull TextView tvAccount, @NonNull TextView tvCampaigns,
            @NonNull TextView tvCart, @NonNull TextView tvCartTotal, @NonNull TextView tvHome, @NonNull View view2) {
        this.rootView = rootView;
        this.btnAccount = btnAccount;
        this.btnCampaigns = btnCampaigns;
        this.btnCart = btnCart;
        this.btnHome = btnHome;
        this.clMain = clMain;
        this.glCartRight = glCartRight;
        this.glLandingRight = glLandingRight;
        this.ivAccount = ivAccount;
        this.ivCampaigns = ivCampaigns;
        this.ivCart = ivCart;
        this.ivHasNotification = ivHasNotification;
        this.ivHome = ivHome;
        this.ivLanding = ivLanding;
        this.llBottomView = llBottomView;
        this.tvAccount = tvAccount;
        this.tvCampaigns = tvCampaigns;
        this.tvCart = tvCart;
        this.tvCartTotal = tvCartTotal;
        this.tvHome = tvHome;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater so that parent only supplies layout params, and the view is
        // added below. A true attachToParent needs a non-null parent, because parent.addView is
        // called unchecked.
        View root = inflater.inflate(R.layout.layout_bottom_navigation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomNavigationViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Nineteen lookups run in field order, each setting id first. The first null breaks out
        // with id naming that view and skips all later lookups. A view of the wrong type throws
        // ClassCastException from its cast instead.
        missingId: {
            id = R.id.btnAccount;
            LinearLayout btnAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnAccount == null) {
                break missingId;
            }

            id = R.id.btnCampaigns;
            LinearLayout btnCampaigns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnCampaigns == null) {
                break missingId;
            }

            id = R.id.btnCart;
            LinearLayout btnCart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnCart == null) {
                break missingId;
            }

            id = R.id.btnHome;
            LinearLayout btnHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            // No lookup and no id update here, because clMain reuses the root, so it can never be
            // the reported view.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.glCartRight;
            Guideline glCartRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glCartRight == null) {
                break missingId;
            }

            id = R.id.glLandingRight;
            Guideline glLandingRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glLandingRight == null) {
                break missingId;
            }

            id = R.id.ivAccount;
            ImageView ivAccount = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAccount == null) {
                break missingId;
            }

            id = R.id.ivCampaigns;
            ImageView ivCampaigns = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCampaigns == null) {
                break missingId;
            }

            id = R.id.ivCart;
            ImageView ivCart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCart == null) {
                break missingId;
            }

            id = R.id.ivHasNotification;
            ImageView ivHasNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHasNotification == null) {
                break missingId;
            }

            id = R.id.ivHome;
            ImageView ivHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.ivLanding;
            ImageView ivLanding = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLanding == null) {
                break missingId;
            }

            id = R.id.llBottomView;
            LinearLayout llBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.tvAccount;
            TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tvCampaigns;
            TextView tvCampaigns = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCampaigns == null) {
                break missingId;
            }

            id = R.id.tvCart;
            TextView tvCart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCart == null) {
                break missingId;
            }

            id = R.id.tvCartTotal;
            TextView tvCartTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCartTotal == null) {
                break missingId;
            }

            id = R.id.tvHome;
            TextView tvHome = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.view2;
            // There is no cast, so this lookup can fail only by returning null.
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after all children are found, so a
            // root of another type throws ClassCastException, not the missing-view error.
            return new LayoutBottomNavigationViewBinding((ConstraintLayout) rootView, btnAccount, btnCampaigns,
                    btnCart, btnHome, clMain, glCartRight, glLandingRight, ivAccount, ivCampaigns, ivCart,
                    ivHasNotification, ivHome, ivLanding, llBottomView, tvAccount, tvCampaigns, tvCart, tvCartTotal,
                    tvHome, view2);
        }
        // For example, if the four buttons and two Guidelines are found but ivAccount is not, id
        // is R.id.ivAccount, and the twelve lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
