/*
 * Holds typed references to the views of one inflated screen layout so callers reach each child
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an existing view straight to bind. bind resolves
 * nineteen children by ID in a fixed order and builds the object only when every one is present,
 * so each public field is non-null afterwards. The root must be a LinearLayout, and getRoot hands
 * back that same view.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.view.layout.toolbar.DefaultCenteredToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class FragmentEasyRefundSuccessBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; bind casts the incoming view to this type, so a root of any other
     * class fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is set once by the constructor and holds the child that bind found
     * for the ID of the same name.
     */
    public final ImageView ivLogo;

    public final LinearLayout llCargo;

    public final LinearLayout llCargoRefundCode;

    public final LinearLayout llDeliveryAddress;

    public final LinearLayout llDemandStatus;

    public final LinearLayout llReturnedAddress;

    public final LinearLayout llReturnedProducts;

    public final RecyclerView rvProducts;

    public final DefaultCenteredToolbarLayout toolbar;

    public final TextView tvCargoName;

    public final TextView tvCargoRefundCode;

    public final TextView tvCargoRefundCodeText;

    public final TextView tvCargoText;

    public final DefaultTextView tvCopyToClipboard;

    public final TextView tvDeliveryAddress;

    public final TextView tvDemandStatus;

    public final TextView tvDescription;

    public final TextView tvReturnedAddress;

    public final TextView tvTitle;

    /**
     * Private so that bind is the only way to build an instance; the arguments arrive in the same
     * order that bind looks them up.
     */
    private FragmentEasyRefundSuccessBinding(LinearLayout rootView, ImageView ivLogo, LinearLayout llCargo, LinearLayout llCargoRefundCode, LinearLayout llDeliveryAddress, LinearLayout llDemandStatus, LinearLayout llReturnedAddress, LinearLayout llReturnedProducts, RecyclerView rvProducts, DefaultCenteredToolbarLayout toolbar, TextView tvCargoName, TextView tvCargoRefundCode, TextView tvCargoRefundCodeText, TextView tvCargoText, DefaultTextView tvCopyToClipboard, TextView tvDeliveryAddress, TextView tvDemandStatus, TextView tvDescription, TextView tvReturnedAddress, TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llCargo = llCargo;
        this.llCargoRefundCode = llCargoRefundCode;
        this.llDeliveryAddress = llDeliveryAddress;
        this.llDemandStatus = llDemandStatus;
        this.llReturnedAddress = llReturnedAddress;
        this.llReturnedProducts = llReturnedProducts;
        this.rvProducts = rvProducts;
        this.toolbar = toolbar;
        this.tvCargoName = tvCargoName;
        this.tvCargoRefundCode = tvCargoRefundCode;
        this.tvCargoRefundCodeText = tvCargoRefundCodeText;
        this.tvCargoText = tvCargoText;
        this.tvCopyToClipboard = tvCopyToClipboard;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDemandStatus = tvDemandStatus;
        this.tvDescription = tvDescription;
        this.tvReturnedAddress = tvReturnedAddress;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root LinearLayout itself, the same object that was given to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot forced to false and, if requested, adds the view to parent
     * afterwards, so parent only supplies layout parameters during inflation. When attachToRoot is
     * true, parent must be non-null because addView is called on it directly.
     */
    public static FragmentEasyRefundSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot) {
        // The integer is the layout resource to inflate; it is fixed for this class and must match
        // the layout whose IDs bind looks up.
        View view = layoutInflater.inflate(2131558584, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // bind runs on the new view whether or not it was attached, so a missing child throws even
        // after the view has been added to parent.
        return bind(view);
    }

    /**
     * Convenience form with no parent: the view is not attached, and any layout parameters on its
     * root in the layout file are not applied by a container.
     */
    public static FragmentEasyRefundSuccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Looks up each child under rootView and returns a binding only when all are found; otherwise
     * it throws a NullPointerException naming the missing ID. It works on any already-inflated
     * view, not just one that came from inflate.
     */
    public static FragmentEasyRefundSuccessBinding bind(View rootView) {
        // Declared outside the labelled block so the throw after it can read the ID of the lookup
        // that failed.
        int id;
        // On the first missing child view, break out and report its resource name
        missingId: {
            // Each step stores the ID in id before searching, so after a break id names exactly
            // the child that was missing. For example, if ivLogo is found but llCargo is not, the
            // block exits with id equal to R.id.llCargo, and the message ends with that ID's
            // resource name.
            id = com.almedex.ceptesok.R.id.ivLogo;
            // ViewBindings.findChildViewById searches rootView's descendants and returns null when
            // none has the ID; if a view with this ID has a different type, the cast throws a
            // ClassCastException instead.
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.llCargo;
            LinearLayout llCargo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCargo == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.llCargoRefundCode;
            LinearLayout llCargoRefundCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCargoRefundCode == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.llDeliveryAddress;
            LinearLayout llDeliveryAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryAddress == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.llDemandStatus;
            LinearLayout llDemandStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDemandStatus == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.llReturnedAddress;
            LinearLayout llReturnedAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReturnedAddress == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.llReturnedProducts;
            LinearLayout llReturnedProducts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReturnedProducts == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.rvProducts;
            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.toolbar;
            DefaultCenteredToolbarLayout toolbar = (DefaultCenteredToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvCargoName;
            TextView tvCargoName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCargoName == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvCargoRefundCode;
            TextView tvCargoRefundCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCargoRefundCode == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvCargoRefundCodeText;
            TextView tvCargoRefundCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCargoRefundCodeText == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvCargoText;
            TextView tvCargoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCargoText == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvCopyToClipboard;
            DefaultTextView tvCopyToClipboard = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopyToClipboard == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvDeliveryAddress;
            TextView tvDeliveryAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAddress == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvDemandStatus;
            TextView tvDemandStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDemandStatus == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvReturnedAddress;
            TextView tvReturnedAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReturnedAddress == null) {
                break missingId;
            }

            id = com.almedex.ceptesok.R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the root is cast here, which is
            // where a root that is not a LinearLayout fails.
            return new FragmentEasyRefundSuccessBinding((LinearLayout) rootView, ivLogo, llCargo, llCargoRefundCode, llDeliveryAddress, llDemandStatus, llReturnedAddress, llReturnedProducts, rvProducts, toolbar, tvCargoName, tvCargoRefundCode, tvCargoRefundCodeText, tvCargoText, tvCopyToClipboard, tvDeliveryAddress, tvDemandStatus, tvDescription, tvReturnedAddress, tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if these resources do not know the ID.
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
