/*
 * Binds the credit-card chooser bottom sheet layout to typed view references. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required child
 * by ID and passes them all to the private constructor. A caller with an already inflated root can
 * call bind directly. Either way, an instance exists only once every listed view has been found;
 * otherwise the call ends in an exception.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

/**
 * The private constructor sets every field once, so an instance always points at the same views it
 * was bound to.
 */
public final class BottomSheetG2mChooseCreditCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DefaultButton btnOk;

    @NonNull
    public final LinearLayout llCreditCardContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DefaultTextView tvMasterpassSecurityInformation;

    private BottomSheetG2mChooseCreditCardBinding(
            @NonNull LinearLayout rootView,
            @NonNull DefaultButton btnOk,
            @NonNull LinearLayout llCreditCardContent,
            @NonNull RecyclerView recyclerView,
            @NonNull DefaultTextView tvMasterpassSecurityInformation) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.llCreditCardContent = llCreditCardContent;
        this.recyclerView = recyclerView;
        this.tvMasterpassSecurityInformation = tvMasterpassSecurityInformation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind cast to LinearLayout, not any parent given to inflate.
        return rootView;
    }

    @NonNull
    public static BottomSheetG2mChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetG2mChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params
        // here. Attaching is done separately below, and attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_g2m_choose_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetG2mChooseCreditCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the first view not found.
        // For example, if btnOk is present but llCreditCardContent is absent, the message names
        // the resource ending in id/llCreditCardContent, and the two later IDs are never checked.
        missingId: {
            id = R.id.btnOk;
            DefaultButton btnOk = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.llCreditCardContent;
            LinearLayout llCreditCardContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCreditCardContent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvMasterpassSecurityInformation;
            DefaultTextView tvMasterpassSecurityInformation = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMasterpassSecurityInformation == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException rather than the
            // missing-view message.
            return new BottomSheetG2mChooseCreditCardBinding((LinearLayout) rootView, btnOk,
                    llCreditCardContent, recyclerView, tvMasterpassSecurityInformation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
