/*
 * Holds typed references to the eight views of fragment_shipment_list and to its LinearLayout
 * root. inflate turns R.layout.fragment_shipment_list into a view tree and passes the root to
 * bind. bind finds each view by ID in field order. It builds the binding through the private
 * constructor only when all eight are present. Otherwise it throws a NullPointerException for the
 * first missing ID, and callers get either a complete binding or no binding.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultCenteredToolbarLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentShipmentListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final DefaultCenteredToolbarLayout toolbar;

    public final TextView tvDescription;

    public final TextView tvOrderDate;

    public final TextView tvOrderNumber;

    public final TextView tvOrderPrice;

    public final TextView tvOrderTotalAmount;

    /**
     * Declared as View, so bind accepts any view class under R.id.vDivider.
     */
    public final View vDivider;

    /**
     * Reached only from bind, with every argument already checked non-null.
     */
    private FragmentShipmentListBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            DefaultCenteredToolbarLayout toolbar,
            TextView tvDescription,
            TextView tvOrderDate,
            TextView tvOrderNumber,
            TextView tvOrderPrice,
            TextView tvOrderTotalAmount,
            View vDivider
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderTotalAmount = tvOrderTotalAmount;
        this.vDivider = vDivider;
    }

    /**
     * Returns the LinearLayout type that bind cast the root to, not a plain View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentShipmentListBinding inflate(LayoutInflater inflater) {
        // Without a parent, the inflated root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentShipmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which bind needs. The
        // addView below attaches it when asked. Passing true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.fragment_shipment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentShipmentListBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Each step stores the ID before its lookup, so a break leaves id at the view that was
            // missing. The order here decides which single ID is reported.
            id = R.id.recyclerView;
            // A view found under this ID but of another class makes the cast throw
            // ClassCastException, not the NullPointerException below.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DefaultCenteredToolbarLayout toolbar = (DefaultCenteredToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvOrderDate;
            TextView tvOrderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tvOrderNumber;
            TextView tvOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tvOrderPrice;
            TextView tvOrderPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPrice == null) {
                break missingId;
            }

            id = R.id.tvOrderTotalAmount;
            TextView tvOrderTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotalAmount == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a LinearLayout.
            return new FragmentShipmentListBinding((LinearLayout) rootView,
                    recyclerView,
                    toolbar,
                    tvDescription,
                    tvOrderDate,
                    tvOrderNumber,
                    tvOrderPrice,
                    tvOrderTotalAmount,
                    vDivider);
        }
        // Turns the numeric ID into "package:id/name" form, for example
        // "com.almedex.ceptesok:id/tvOrderDate", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is the only exit of bind that does not return; it runs only after a break from the
        // labelled block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
