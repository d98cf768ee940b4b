/*
 * Binds the web view bottom sheet layout to typed references for its title, close icon, OK button,
 * container and G2MDefaultWebView. The root is a RelativeLayout. inflate creates the tree and
 * delegates to bind. bind resolves five IDs in order and constructs the binding only when all
 * exist. A missing view stops the call with an exception naming it, so callers never receive a
 * binding with a null field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import g2m.view.widget.G2MDefaultWebView;

/**
 * Keeps direct references so callers avoid repeated findViewById on the same tree.
 */
public final class BottomSheetG2mWebViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DefaultButton btnOk;

    @NonNull
    public final ConstraintLayout clWebView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final G2MDefaultWebView webView;

    private BottomSheetG2mWebViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull DefaultButton btnOk,
            @NonNull ConstraintLayout clWebView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvTitle,
            @NonNull G2MDefaultWebView webView) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.clWebView = clWebView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout cast in bind.
        return rootView;
    }

    @NonNull
    public static BottomSheetG2mWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetG2mWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call; it happens below and then relies on parent
        // being non-null. Passing parent still lets the root take layout params suited to it.
        View root = inflater.inflate(R.layout.bottom_sheet_g2m_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetG2mWebViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it holds the first missing view's ID.
        // For example, with btnOk and clWebView found but ivClose missing, the exception names
        // id/ivClose, and tvTitle and webView are not looked up.
        missingId: {
            id = R.id.btnOk;
            DefaultButton btnOk = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.clWebView;
            ConstraintLayout clWebView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWebView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            // If the view under this ID is not a G2MDefaultWebView, the cast throws
            // ClassCastException before the null check.
            G2MDefaultWebView webView = (G2MDefaultWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException here.
            return new BottomSheetG2mWebViewBinding((RelativeLayout) rootView, btnOk, clWebView,
                    ivClose, tvTitle, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The full resource name makes the failing ID readable in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
