/*
 * Gives callers typed access to the return list item layout: delivery, payment, code and price
 * containers, a product RecyclerView, several text views and two dividers under a RelativeLayout
 * root. The inflate methods build the tree and hand its root to bind. bind looks up fifteen views
 * by id in a fixed order, takes one more field straight from the root, and then calls the
 * constructor with all seventeen views. The first id it cannot find stops the process with a
 * NullPointerException that names it, so a returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutReturnListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llDeliveryDetails;

    @NonNull
    public final LinearLayout llFurtherDetails;

    /**
     * The root itself, held as a second reference, so llMain and getRoot are the same object.
     */
    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final LinearLayout llReturnCode;

    @NonNull
    public final LinearLayout llReturnPayments;

    @NonNull
    public final LinearLayout llTotalReturnPrice;

    /**
     * The binding only keeps the reference. Whatever fills or lays out this list is handled
     * outside this class.
     */
    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final DefaultTextView tvCargoCompany;

    @NonNull
    public final DefaultTextView tvCopyToClipboard;

    @NonNull
    public final DefaultTextView tvInfoBottom;

    @NonNull
    public final DefaultTextView tvInfoTop;

    @NonNull
    public final DefaultTextView tvReturnCode;

    @NonNull
    public final TextView tvReturnNumber;

    @NonNull
    public final TextView tvReturnState;

    @NonNull
    public final TextView tvTotalReturnPrice;

    /**
     * Both dividers are held as plain View, so bind checks only that they exist, never their type.
     */
    @NonNull
    public final View vBottomDivider;

    @NonNull
    public final View vTopDivider;

    /**
     * Many arguments of this constructor share a type, such as the five DefaultTextView and three
     * TextView parameters. Swapping two of them in bind's call would still compile but would wire
     * the fields to the wrong views, so the order must match the parameter list.
     */
    private LayoutReturnListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llDeliveryDetails, @NonNull LinearLayout llFurtherDetails,
            @NonNull RelativeLayout llMain, @NonNull LinearLayout llReturnCode,
            @NonNull LinearLayout llReturnPayments, @NonNull LinearLayout llTotalReturnPrice,
            @NonNull RecyclerView rvProducts, @NonNull DefaultTextView tvCargoCompany,
            @NonNull DefaultTextView tvCopyToClipboard, @NonNull DefaultTextView tvInfoBottom,
            @NonNull DefaultTextView tvInfoTop, @NonNull DefaultTextView tvReturnCode,
            @NonNull TextView tvReturnNumber, @NonNull TextView tvReturnState,
            @NonNull TextView tvTotalReturnPrice, @NonNull View vBottomDivider,
            @NonNull View vTopDivider) {
        this.rootView = rootView;
        this.llDeliveryDetails = llDeliveryDetails;
        this.llFurtherDetails = llFurtherDetails;
        this.llMain = llMain;
        this.llReturnCode = llReturnCode;
        this.llReturnPayments = llReturnPayments;
        this.llTotalReturnPrice = llTotalReturnPrice;
        this.rvProducts = rvProducts;
        this.tvCargoCompany = tvCargoCompany;
        this.tvCopyToClipboard = tvCopyToClipboard;
        this.tvInfoBottom = tvInfoBottom;
        this.tvInfoTop = tvInfoTop;
        this.tvReturnCode = tvReturnCode;
        this.tvReturnNumber = tvReturnNumber;
        this.tvReturnState = tvReturnState;
        this.tvTotalReturnPrice = tvTotalReturnPrice;
        this.vBottomDivider = vBottomDivider;
        this.vTopDivider = vTopDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReturnListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReturnListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is this layout's root
        // and not the parent. The parent, if any, only provides layout parameters.
        View root = inflater.inflate(R.layout.layout_return_list_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReturnListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break at any of the fifteen lookups exits here with id naming the failed view, and
        // every later lookup is skipped.
        missingId: {
            id = R.id.llDeliveryDetails;
            LinearLayout llDeliveryDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryDetails == null) {
                break missingId;
            }

            id = R.id.llFurtherDetails;
            LinearLayout llFurtherDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFurtherDetails == null) {
                break missingId;
            }

            // Taken from the root with no lookup, so it never triggers the error path. A root that
            // is not a RelativeLayout throws ClassCastException here, after only the first two
            // lookups have run.
            RelativeLayout llMain = (RelativeLayout) rootView;

            id = R.id.llReturnCode;
            LinearLayout llReturnCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReturnCode == null) {
                break missingId;
            }

            id = R.id.llReturnPayments;
            LinearLayout llReturnPayments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReturnPayments == null) {
                break missingId;
            }

            id = R.id.llTotalReturnPrice;
            LinearLayout llTotalReturnPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTotalReturnPrice == null) {
                break missingId;
            }

            id = R.id.rvProducts;
            // The cast throws ClassCastException if the view with this id is not a RecyclerView.
            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.tvCargoCompany;
            // These casts require the custom DefaultTextView type or a subclass; a plain TextView
            // with this id would throw ClassCastException rather than be treated as missing.
            DefaultTextView tvCargoCompany = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCargoCompany == null) {
                break missingId;
            }

            id = R.id.tvCopyToClipboard;
            DefaultTextView tvCopyToClipboard = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopyToClipboard == null) {
                break missingId;
            }

            id = R.id.tvInfoBottom;
            DefaultTextView tvInfoBottom = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoBottom == null) {
                break missingId;
            }

            id = R.id.tvInfoTop;
            DefaultTextView tvInfoTop = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTop == null) {
                break missingId;
            }

            id = R.id.tvReturnCode;
            DefaultTextView tvReturnCode = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReturnCode == null) {
                break missingId;
            }

            id = R.id.tvReturnNumber;
            // These three need only to be TextView or a subclass of it, which is looser than the
            // DefaultTextView fields above.
            TextView tvReturnNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReturnNumber == null) {
                break missingId;
            }

            id = R.id.tvReturnState;
            TextView tvReturnState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReturnState == null) {
                break missingId;
            }

            id = R.id.tvTotalReturnPrice;
            TextView tvTotalReturnPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalReturnPrice == null) {
                break missingId;
            }

            id = R.id.vBottomDivider;
            // No cast, so only a missing view can fail this step.
            View vBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (vBottomDivider == null) {
                break missingId;
            }

            id = R.id.vTopDivider;
            View vTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (vTopDivider == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list, not the order of the
            // lookups: llMain comes third here even though it was taken between the second and
            // third lookups.
            return new LayoutReturnListItemBinding((RelativeLayout) rootView, llDeliveryDetails,
                    llFurtherDetails, llMain, llReturnCode, llReturnPayments, llTotalReturnPrice, rvProducts,
                    tvCargoCompany, tvCopyToClipboard, tvInfoBottom, tvInfoTop, tvReturnCode, tvReturnNumber,
                    tvReturnState, tvTotalReturnPrice, vBottomDivider, vTopDivider);
        }
        // For example, if every view up to tvReturnState is found but tvTotalReturnPrice is not,
        // id holds R.id.tvTotalReturnPrice, the two divider lookups never run, and the message
        // names tvTotalReturnPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
