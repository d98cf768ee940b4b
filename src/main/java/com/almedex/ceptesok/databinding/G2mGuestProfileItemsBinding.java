/*
 * Binds g2m_guest_profile_items, a ScrollView containing two DefaultButtons, three
 * ConstraintLayout containers, two ImageViews and three TextViews, to typed final fields. inflate
 * creates the view from the layout resource and hands it to bind. bind resolves all ten children
 * by ID in a fixed order and stops with an exception at the first one that is absent. Only then
 * does it cast the root to ScrollView and build an instance whose fields never change afterward.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

/**
 * Holds direct references to the views of g2m_guest_profile_items. The root view must be a
 * ScrollView.
 */
public final class G2mGuestProfileItemsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * DefaultButton is an app widget class. The layout must declare this class or a subclass under
     * btnLogin, because the lookup result is cast to it.
     */
    @NonNull
    public final DefaultButton btnLogin;

    @NonNull
    public final DefaultButton btnRegister;

    /**
     * Only the container is exposed for this entry. Unlike the help and network entries, no image
     * or text field is bound for it.
     */
    @NonNull
    public final ConstraintLayout clCorporate;

    @NonNull
    public final ConstraintLayout clHelpAndSupport;

    @NonNull
    public final ConstraintLayout clNetwork;

    @NonNull
    public final ImageView ivHelpAndSupport;

    @NonNull
    public final ImageView ivNetwork;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvHelpAndSupport;

    @NonNull
    public final TextView tvNetwork;

    /**
     * The constructor is private, so an instance exists only after bind has found all ten
     * children.
     */
    private G2mGuestProfileItemsBinding(@NonNull ScrollView rootView,
            @NonNull DefaultButton btnLogin,
            @NonNull DefaultButton btnRegister,
            @NonNull ConstraintLayout clCorporate,
            @NonNull ConstraintLayout clHelpAndSupport,
            @NonNull ConstraintLayout clNetwork,
            @NonNull ImageView ivHelpAndSupport,
            @NonNull ImageView ivNetwork,
            @NonNull TextView tvAppVersion,
            @NonNull TextView tvHelpAndSupport,
            @NonNull TextView tvNetwork) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.clCorporate = clCorporate;
        this.clHelpAndSupport = clHelpAndSupport;
        this.clNetwork = clNetwork;
        this.ivHelpAndSupport = ivHelpAndSupport;
        this.ivNetwork = ivNetwork;
        this.tvAppVersion = tvAppVersion;
        this.tvHelpAndSupport = tvHelpAndSupport;
        this.tvNetwork = tvNetwork;
    }

    /**
     * Returns the ScrollView root with its concrete type, so callers skip the cast from View.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. With a null root, LayoutInflater ignores the layout params declared
     * on the XML root element, so a caller that adds this view somewhere must supply its own.
     */
    @NonNull
    public static G2mGuestProfileItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static G2mGuestProfileItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call. When attachToParent is true, addView attaches
        // the view instead, and a null parent throws there.
        View root = inflater.inflate(R.layout.g2m_guest_profile_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static G2mGuestProfileItemsBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            // The lookups follow field order, from btnLogin to tvNetwork. When several IDs are
            // missing, the exception names only the first in this sequence.
            id = R.id.btnLogin;
            DefaultButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            DefaultButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            // These IDs mix snake and camel case, as in cl_corporate and cl_helpAndSupport. The
            // R.id names must match this layout exactly, and they differ from the fully
            // underscored IDs used in g2m_logged_in_profile_items.
            id = R.id.cl_corporate;
            ConstraintLayout clCorporate = ViewBindings.findChildViewById(rootView, id);
            if (clCorporate == null) {
                break missingId;
            }

            id = R.id.cl_helpAndSupport;
            ConstraintLayout clHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
            if (clHelpAndSupport == null) {
                break missingId;
            }

            id = R.id.cl_network;
            ConstraintLayout clNetwork = ViewBindings.findChildViewById(rootView, id);
            if (clNetwork == null) {
                break missingId;
            }

            id = R.id.iv_helpAndSupport;
            ImageView ivHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
            if (ivHelpAndSupport == null) {
                break missingId;
            }

            id = R.id.iv_network;
            ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
            if (ivNetwork == null) {
                break missingId;
            }

            // Each generic findChildViewById result is cast to the declared local type on
            // assignment, so a view of another class under tv_appVersion throws ClassCastException
            // instead of the missing-view error.
            id = R.id.tv_appVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_helpAndSupport;
            TextView tvHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpAndSupport == null) {
                break missingId;
            }

            id = R.id.tv_network;
            TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvNetwork == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ScrollView fails only after every
            // child lookup has succeeded.
            return new G2mGuestProfileItemsBinding((ScrollView) rootView,
                    btnLogin,
                    btnRegister,
                    clCorporate,
                    clHelpAndSupport,
                    clNetwork,
                    ivHelpAndSupport,
                    ivNetwork,
                    tvAppVersion,
                    tvHelpAndSupport,
                    tvNetwork);
        }
        // getResourceName turns the last attempted ID into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
