/*
 * Binds the sub-option screen of the product list filter: a ConstraintLayout holding a back icon,
 * a title, a clear text, a divider, a list of sub-options, an apply button and a header barrier.
 * The inflate overloads produce the root and pass it to bind. bind searches for all seven views
 * under that root, fails on the first one absent, and otherwise hands them to the private
 * constructor. Nothing is looked up again after that; callers read the public final fields.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentProductListFilterSubOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is still a View with an id, so it is found and checked like the
     * others. A layout without it fails binding even though it only guides positioning.
     */
    @NonNull
    public final Barrier barrierHeader;

    @NonNull
    public final DefaultButton btnApply;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvSubOptionList;

    @NonNull
    public final AppCompatTextView tvClear;

    @NonNull
    public final TextView tvTitle;

    /**
     * Plain View with no cast in bind, so the class of the divider in the layout does not matter.
     */
    @NonNull
    public final View vDivider;

    /**
     * Private; only bind calls it, after all seven views have been confirmed non-null.
     */
    private FragmentProductListFilterSubOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierHeader, @NonNull DefaultButton btnApply,
            @NonNull ImageView ivBack, @NonNull RecyclerView rvSubOptionList,
            @NonNull AppCompatTextView tvClear, @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.barrierHeader = barrierHeader;
        this.btnApply = btnApply;
        this.ivBack = ivBack;
        this.rvSubOptionList = rvSubOptionList;
        this.tvClear = tvClear;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    /**
     * Returns the exact object given to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent, and the root is not attached.
     */
    @NonNull
    public static FragmentProductListFilterSubOptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but never lets it attach, then attaches by hand. A null parent
     * with attachToParent true ends in a NullPointerException from addView.
     */
    @NonNull
    public static FragmentProductListFilterSubOptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_list_filter_sub_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For a root that lacks both iv_back and tvTitle, the exception names iv_back, because lookups
     * follow the order below and stop at the first gap.
     */
    @NonNull
    public static FragmentProductListFilterSubOptionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labeled block takes the place of nested ifs: each failed check breaks out with id
        // already set to the absent view.
        missingId: {
            id = R.id.barrierHeader;
            Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierHeader == null) {
                break missingId;
            }

            id = R.id.btn_apply;
            DefaultButton btnApply = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_sub_option_list;
            RecyclerView rvSubOptionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSubOptionList == null) {
                break missingId;
            }

            // Uses the same id name as the filter screen's clear text, but each binding searches
            // only under its own root.
            id = R.id.tv_clear;
            AppCompatTextView tvClear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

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

            // The root cast runs last, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after all children were found.
            return new FragmentProductListFilterSubOptionBinding((ConstraintLayout) rootView,
                    barrierHeader, btnApply, ivBack, rvSubOptionList, tvClear, tvTitle, vDivider);
        }
        // Reached only after a break. The numeric id is mapped to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
