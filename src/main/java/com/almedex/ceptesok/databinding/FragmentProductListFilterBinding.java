/*
 * Gives typed access to the six views of the product list filter layout: an apply button, two
 * recycler lists, a clear text, a title and a divider. Callers inflate the layout with one of the
 * inflate overloads, or wrap an existing root with bind. bind finds each view under the root in a
 * fixed order and stops with a NullPointerException naming the first one absent. Otherwise it
 * builds an immutable binding whose root is a ConstraintLayout.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentProductListFilterBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot. It is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DefaultButton btnApplyFilters;

    /**
     * The binding only stores references to the two lists; adapters and any other setup are left
     * to the caller.
     */
    @NonNull
    public final RecyclerView rvFilterOptionList;

    @NonNull
    public final RecyclerView rvFilterToggleOption;

    @NonNull
    public final AppCompatTextView tvClear;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View because bind does no cast for vDivider, so any view class with that id
     * is accepted.
     */
    @NonNull
    public final View vDivider;

    /**
     * Private, so bind is the only caller, and it calls only after all six views have been found.
     */
    private FragmentProductListFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull DefaultButton btnApplyFilters, @NonNull RecyclerView rvFilterOptionList,
            @NonNull RecyclerView rvFilterToggleOption, @NonNull AppCompatTextView tvClear,
            @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnApplyFilters = btnApplyFilters;
        this.rvFilterOptionList = rvFilterOptionList;
        this.rvFilterToggleOption = rvFilterToggleOption;
        this.tvClear = tvClear;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the root is added with addView
     * after inflating with attachment turned off.
     */
    @NonNull
    public static FragmentProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_list_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException when any of the six ids is absent below rootView. rootView
     * itself must be a ConstraintLayout, or the final cast fails.
     */
    @NonNull
    public static FragmentProductListFilterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so after a break it names the view that was absent.
        // The checks run in field order, with btn_apply_filters first and vDivider last.
        missingId: {
            id = R.id.btn_apply_filters;
            DefaultButton btnApplyFilters = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnApplyFilters == null) {
                break missingId;
            }

            id = R.id.rv_filter_option_list;
            RecyclerView rvFilterOptionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFilterOptionList == null) {
                break missingId;
            }

            id = R.id.rv_filter_toggle_option;
            RecyclerView rvFilterToggleOption = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFilterToggleOption == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            AppCompatTextView tvClear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            // Ids such as tvTitle, tv_clear and vDivider also appear in other bindings. Here the
            // search covers only views below this root, so a view with the same id elsewhere is
            // not picked up.
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            return new FragmentProductListFilterBinding((ConstraintLayout) rootView, btnApplyFilters,
                    rvFilterOptionList, rvFilterToggleOption, tvClear, tvTitle, vDivider);
        }
        // Only a break reaches here. The id becomes its resource name, so the message reads
        // "Missing required view with ID: " followed by a name such as package:id/tv_clear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
