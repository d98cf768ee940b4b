/*
 * Wraps one inflated g2m_order_detail_product_list_item view tree and exposes fourteen of its
 * descendant views as final fields, so callers can reach them without repeated findViewById calls.
 * Instances come only from bind, which looks up every child by ID in a fixed order. It either
 * returns a fully populated binding or throws an exception naming the first ID it could not find.
 * Both inflate overloads build the view tree and then delegate to bind, so a layout missing any
 * listed ID fails as soon as it is inflated rather than when a field is first used.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import g2m.view.layout.G2MPriceLayout;

/**
 * Holds direct references to the views of g2m_order_detail_product_list_item. The root view must be a
 * FrameLayout.
 */
public final class G2mOrderDetailProductListItemBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out by getRoot; kept private while every looked-up child
     * is a public field.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below holds a descendant of rootView found by bind; none is null after
     * construction, because bind never reaches the constructor once a lookup has failed.
     */
    @NonNull
    public final FrameLayout flPriceContainer;

    @NonNull
    public final ImageView ivCampaignInfo;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final LinearLayout llCampaignInfo;

    /**
     * The lookup result is assigned to this custom type, so the view declared under this ID must
     * be a G2MPriceLayout or a subclass, otherwise bind throws ClassCastException.
     */
    @NonNull
    public final G2MPriceLayout priceLayout;

    @NonNull
    public final TextView tvCampaignInfo;

    @NonNull
    public final TextView tvDetailedDescription;

    @NonNull
    public final TextView tvProductCount;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductQuantityAndPriceInfo;

    @NonNull
    public final TextView tvVariantDescription;

    @NonNull
    public final View vDivider;

    @NonNull
    public final LinearLayout llEstimatedDelivery;

    @NonNull
    public final TextView tvEstimatedDeliveryDate;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every
     * argument; the root comes first and the children follow in field order.
     */
    private G2mOrderDetailProductListItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flPriceContainer,
            @NonNull ImageView ivCampaignInfo,
            @NonNull ImageView ivProduct,
            @NonNull LinearLayout llCampaignInfo,
            @NonNull G2MPriceLayout priceLayout,
            @NonNull TextView tvCampaignInfo,
            @NonNull TextView tvDetailedDescription,
            @NonNull TextView tvProductCount,
            @NonNull TextView tvProductName,
            @NonNull TextView tvProductQuantityAndPriceInfo,
            @NonNull TextView tvVariantDescription,
            @NonNull View vDivider,
            @NonNull LinearLayout llEstimatedDelivery,
            @NonNull TextView tvEstimatedDeliveryDate) {
        this.rootView = rootView;
        this.flPriceContainer = flPriceContainer;
        this.ivCampaignInfo = ivCampaignInfo;
        this.ivProduct = ivProduct;
        this.llCampaignInfo = llCampaignInfo;
        this.priceLayout = priceLayout;
        this.tvCampaignInfo = tvCampaignInfo;
        this.tvDetailedDescription = tvDetailedDescription;
        this.tvProductCount = tvProductCount;
        this.tvProductName = tvProductName;
        this.tvProductQuantityAndPriceInfo = tvProductQuantityAndPriceInfo;
        this.tvVariantDescription = tvVariantDescription;
        this.vDivider = vDivider;
        this.llEstimatedDelivery = llEstimatedDelivery;
        this.tvEstimatedDeliveryDate = tvEstimatedDeliveryDate;
    }

    /**
     * Returns the FrameLayout given to bind, narrowing ViewBinding's View return type so callers
     * need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes from the XML have no parent to build
     * LayoutParams from and are dropped; use the three-argument overload when the target container
     * is known.
     */
    @NonNull
    public static G2mOrderDetailProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static G2mOrderDetailProductListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here: parent, when given, only supplies LayoutParams for
        // the root, and attaching separately below keeps the inflated root, not the parent, as the
        // view passed to bind.
        View root = inflater.inflate(R.layout.g2m_order_detail_product_list_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated tree; rootView must be a FrameLayout containing every listed ID,
     * or this throws ClassCastException at the final cast or NullPointerException below.
     */
    @NonNull
    public static G2mOrderDetailProductListItemBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        // The labeled block lets any failed lookup jump to the error path with break; the block
        // ends in a return, so control reaches the code after it only when some lookup returned
        // null.
        missingId:
        {
            id = R.id.flPriceContainer;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches, which is what each check tests.
            FrameLayout flPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPriceContainer == null) {
                break missingId;
            }

            id = R.id.ivCampaignInfo;
            ImageView ivCampaignInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivCampaignInfo == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.llCampaignInfo;
            LinearLayout llCampaignInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCampaignInfo == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            G2MPriceLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.tvCampaignInfo;
            TextView tvCampaignInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignInfo == null) {
                break missingId;
            }

            id = R.id.tvDetailedDescription;
            TextView tvDetailedDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailedDescription == null) {
                break missingId;
            }

            id = R.id.tvProductCount;
            TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCount == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvProductQuantityAndPriceInfo;
            TextView tvProductQuantityAndPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvProductQuantityAndPriceInfo == null) {
                break missingId;
            }

            id = R.id.tvVariantDescription;
            TextView tvVariantDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvVariantDescription == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.llEstimatedDelivery;
            LinearLayout llEstimatedDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llEstimatedDelivery == null) {
                break missingId;
            }

            id = R.id.tvEstimatedDeliveryDate;
            TextView tvEstimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedDeliveryDate == null) {
                break missingId;
            }

            // This cast is where a non-FrameLayout root is caught: all lookups above can succeed
            // and the call still fails here with ClassCastException.
            return new G2mOrderDetailProductListItemBinding((FrameLayout) rootView,
                    flPriceContainer,
                    ivCampaignInfo,
                    ivProduct,
                    llCampaignInfo,
                    priceLayout,
                    tvCampaignInfo,
                    tvDetailedDescription,
                    tvProductCount,
                    tvProductName,
                    tvProductQuantityAndPriceInfo,
                    tvVariantDescription,
                    vDivider,
                    llEstimatedDelivery,
                    tvEstimatedDeliveryDate);
        }
        // Example: if llCampaignInfo and tvProductName are both absent, the break at the
        // llCampaignInfo check leaves id equal to R.id.llCampaignInfo, so only that view is named;
        // getResourceName turns the ID into its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
