/*
 * Binds the credit card chooser sheet. Its LinearLayout root holds an OK button, a content layout
 * and a card list. bind resolves those three children in order and builds the binding only if each
 * one is found; the first one that is absent ends the search with a NullPointerException naming
 * its resource. Both inflate overloads end in bind, so a freshly inflated view and an existing one
 * pass the same checks.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class BottomSheetChooseCreditCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DefaultButton btnOk;

    @NonNull
    public final LinearLayout llCreditCardContent;

    @NonNull
    public final RecyclerView recyclerView;

    private BottomSheetChooseCreditCardBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton btnOk,
            @NonNull LinearLayout llCreditCardContent, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.llCreditCardContent = llCreditCardContent;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so no container's layout params apply and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetChooseCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attaching done by the addView below;
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.bottom_sheet_choose_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetChooseCreditCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit, and id, set before each search,
        // identifies which child was missing.
        missingId:
        {
            id = R.id.btnOk;
            // The cast expects the project's DefaultButton; a view of another type under this id
            // throws ClassCastException instead of the missing-view error.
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

            // The LinearLayout cast matches getRoot's return type and is reached only when btnOk,
            // llCreditCardContent and recyclerView have all been found.
            return new BottomSheetChooseCreditCardBinding((LinearLayout) rootView, btnOk, llCreditCardContent,
                    recyclerView);
        }
        // Example message: "Missing required view with ID: com.almedex.ceptesok:id/btnOk".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
