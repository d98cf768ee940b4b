/*
 * Wraps one inflated layout_g2m_delivery_info tree whose root is a LinearLayout, and exposes
 * twelve descendant views as final fields. Both inflate overloads build the tree and delegate to
 * bind. bind looks up each child by ID in turn, returns a fully populated binding when all are
 * found, and otherwise throws naming the first missing ID. Unlike a FrameLayout-rooted binding,
 * getRoot here is typed as LinearLayout.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;

/**
 * Holds direct references to the views of layout_g2m_delivery_info. The root view must be a
 * LinearLayout.
 */
public final class LayoutG2mDeliveryInfoBinding implements ViewBinding {
    /**
     * The root is stored as a LinearLayout, so getRoot gives callers LinearLayout methods without
     * a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is a descendant of rootView and never null once bind has built the
     * binding.
     */
    @NonNull
    public final FrameLayout flInvoiceAddress;

    @NonNull
    public final LinearLayout llAddressInfo;

    @NonNull
    public final LinearLayout llInvoiceSectionTitle;

    @NonNull
    public final LinearLayout llSectionTitle;

    @NonNull
    public final LinearLayout llTimeInfo;

    @NonNull
    public final TextView tvAddressText;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvDeliveryInfoTitle;

    @NonNull
    public final TextView tvInvoiceAddressText;

    @NonNull
    public final TextView tvInvoiceAddressTitle;

    @NonNull
    public final TextView tvTimeSlotText;

    @NonNull
    public final TextView tvTimeSlotTitle;

    /**
     * Private so instances exist only after bind has found every child; the arguments are stored
     * in field order.
     */
    private LayoutG2mDeliveryInfoBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flInvoiceAddress,
            @NonNull LinearLayout llAddressInfo,
            @NonNull LinearLayout llInvoiceSectionTitle,
            @NonNull LinearLayout llSectionTitle,
            @NonNull LinearLayout llTimeInfo,
            @NonNull TextView tvAddressText,
            @NonNull TextView tvAddressTitle,
            @NonNull TextView tvDeliveryInfoTitle,
            @NonNull TextView tvInvoiceAddressText,
            @NonNull TextView tvInvoiceAddressTitle,
            @NonNull TextView tvTimeSlotText,
            @NonNull TextView tvTimeSlotTitle) {
        this.rootView = rootView;
        this.flInvoiceAddress = flInvoiceAddress;
        this.llAddressInfo = llAddressInfo;
        this.llInvoiceSectionTitle = llInvoiceSectionTitle;
        this.llSectionTitle = llSectionTitle;
        this.llTimeInfo = llTimeInfo;
        this.tvAddressText = tvAddressText;
        this.tvAddressTitle = tvAddressTitle;
        this.tvDeliveryInfoTitle = tvDeliveryInfoTitle;
        this.tvInvoiceAddressText = tvInvoiceAddressText;
        this.tvInvoiceAddressTitle = tvInvoiceAddressTitle;
        this.tvTimeSlotText = tvTimeSlotText;
        this.tvTimeSlotTitle = tvTimeSlotTitle;
    }

    /**
     * Returns the exact LinearLayout passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's layout_ attributes cannot become LayoutParams and are
     * discarded; pass the eventual container to the other overload to keep them.
     */
    @NonNull
    public static LayoutG2mDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutG2mDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches: parent only provides LayoutParams, and attaching separately
        // keeps bind working on the inflated root instead of on the parent that an attached
        // inflate would return.
        View root = inflater.inflate(R.layout.layout_g2m_delivery_info, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout containing all twelve IDs; a missing ID gives
     * NullPointerException and a wrong root or child type gives ClassCastException.
     */
    @NonNull
    public static LayoutG2mDeliveryInfoBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        // The break on each failed lookup skips the constructor call; id then holds the ID that
        // failed, and the code after the block builds the message from it.
        missingId:
        {
            // Lookups run in alphabetical order of the field names, and that order decides which
            // ID is reported when several are missing.
            id = R.id.flInvoiceAddress;
            FrameLayout flInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
            if (flInvoiceAddress == null) {
                break missingId;
            }

            id = R.id.llAddressInfo;
            LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAddressInfo == null) {
                break missingId;
            }

            id = R.id.llInvoiceSectionTitle;
            LinearLayout llInvoiceSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceSectionTitle == null) {
                break missingId;
            }

            id = R.id.llSectionTitle;
            LinearLayout llSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (llSectionTitle == null) {
                break missingId;
            }

            id = R.id.llTimeInfo;
            LinearLayout llTimeInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTimeInfo == null) {
                break missingId;
            }

            id = R.id.tvAddressText;
            TextView tvAddressText = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressText == null) {
                break missingId;
            }

            id = R.id.tvAddressTitle;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvDeliveryInfoTitle;
            TextView tvDeliveryInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryInfoTitle == null) {
                break missingId;
            }

            id = R.id.tvInvoiceAddressText;
            TextView tvInvoiceAddressText = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceAddressText == null) {
                break missingId;
            }

            id = R.id.tvInvoiceAddressTitle;
            TextView tvInvoiceAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvTimeSlotText;
            TextView tvTimeSlotText = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSlotText == null) {
                break missingId;
            }

            id = R.id.tvTimeSlotTitle;
            TextView tvTimeSlotTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSlotTitle == null) {
                break missingId;
            }

            // The root's type is checked only by this cast, after all child lookups have passed.
            return new LayoutG2mDeliveryInfoBinding((LinearLayout) rootView,
                    flInvoiceAddress,
                    llAddressInfo,
                    llInvoiceSectionTitle,
                    llSectionTitle,
                    llTimeInfo,
                    tvAddressText,
                    tvAddressTitle,
                    tvDeliveryInfoTitle,
                    tvInvoiceAddressText,
                    tvInvoiceAddressTitle,
                    tvTimeSlotText,
                    tvTimeSlotTitle);
        }
        // Example: if llTimeInfo and tvAddressTitle are both absent, the check after the
        // llTimeInfo lookup breaks first, leaving id at R.id.llTimeInfo, so only llTimeInfo's
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
