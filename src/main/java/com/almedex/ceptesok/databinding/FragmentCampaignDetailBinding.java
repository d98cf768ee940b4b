/*
 * Binds the views of R.layout.fragment_campaign_detail, whose root is a LinearLayout, into final
 * typed fields. One of those fields holds an included sub-layout as its own
 * IncludeSkuOfferDetailToolbarBinding rather than as a View. inflate creates the hierarchy and
 * delegates to bind. bind looks up eighteen children by id in a fixed order and builds the
 * instance only when all are found; otherwise it throws with the name of the first absent id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.horizontalproductlist.HorizontalProductListLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class FragmentCampaignDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DefaultButton btnStartShopping;

    @NonNull
    public final MaterialCardView cvImage;

    @NonNull
    public final FrameLayout flShare;

    /**
     * Unlike the other fields, this one is a binding object and not a View, so the included views
     * are reached through it.
     */
    @NonNull
    public final IncludeSkuOfferDetailToolbarBinding includeToolbar;

    @NonNull
    public final ImageView ivCampaign;

    @NonNull
    public final LinearLayout llCouponCode;

    @NonNull
    public final LinearLayout llSkuOffersContainer;

    @NonNull
    public final LinearLayout llTitleAndShare;

    /**
     * bind casts this lookup to HorizontalProductListLayout, so the element with id
     * lytRecommendedProducts must be that class or a subclass.
     */
    @NonNull
    public final HorizontalProductListLayout lytRecommendedProducts;

    /**
     * tvContent and tvCopyToClipboard are cast to DefaultTextView, while tvCouponCode and the
     * other text fields are plain TextView. Only these two therefore expose whatever members
     * DefaultTextView adds.
     */
    @NonNull
    public final DefaultTextView tvContent;

    @NonNull
    public final DefaultTextView tvCopyToClipboard;

    @NonNull
    public final TextView tvCouponCode;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLegalNoticeMaxStock;

    @NonNull
    public final TextView tvLegalNoticeStockInformation;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View viewFooter;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The constructor
     * stores the references as given.
     */
    private FragmentCampaignDetailBinding(@NonNull LinearLayout rootView,
            @NonNull DefaultButton btnStartShopping, @NonNull MaterialCardView cvImage,
            @NonNull FrameLayout flShare, @NonNull IncludeSkuOfferDetailToolbarBinding includeToolbar,
            @NonNull ImageView ivCampaign, @NonNull LinearLayout llCouponCode,
            @NonNull LinearLayout llSkuOffersContainer, @NonNull LinearLayout llTitleAndShare,
            @NonNull HorizontalProductListLayout lytRecommendedProducts,
            @NonNull DefaultTextView tvContent, @NonNull DefaultTextView tvCopyToClipboard,
            @NonNull TextView tvCouponCode, @NonNull TextView tvDescription,
            @NonNull TextView tvLegalNoticeMaxStock,
            @NonNull TextView tvLegalNoticeStockInformation, @NonNull TextView tvTitle,
            @NonNull View vDivider, @NonNull View viewFooter) {
        this.rootView = rootView;
        this.btnStartShopping = btnStartShopping;
        this.cvImage = cvImage;
        this.flShare = flShare;
        this.includeToolbar = includeToolbar;
        this.ivCampaign = ivCampaign;
        this.llCouponCode = llCouponCode;
        this.llSkuOffersContainer = llSkuOffersContainer;
        this.llTitleAndShare = llTitleAndShare;
        this.lytRecommendedProducts = lytRecommendedProducts;
        this.tvContent = tvContent;
        this.tvCopyToClipboard = tvCopyToClipboard;
        this.tvCouponCode = tvCouponCode;
        this.tvDescription = tvDescription;
        this.tvLegalNoticeMaxStock = tvLegalNoticeMaxStock;
        this.tvLegalNoticeStockInformation = tvLegalNoticeStockInformation;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
        this.viewFooter = viewFooter;
    }

    /**
     * Returns the LinearLayout bind received, typed narrowly so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, since addView is called on it.
     * With false, parent only supplies layout parameters during inflation and may be null.
     */
    @NonNull
    public static FragmentCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind expects.
        // The parent, if any, still shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_campaign_detail, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Example: with ivCampaign absent, the include lookup and its nested bind have already run and
     * id holds R.id.ivCampaign. The thrown message then names ivCampaign.
     */
    @NonNull
    public static FragmentCampaignDetailBinding bind(@NonNull View view) {
        // Each view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break from any null check leaves this block with id still naming the failed lookup.
        // Success always returns from inside the block.
        missingId: {
            id = R.id.btnStartShopping;
            DefaultButton btnStartShopping = (DefaultButton) ViewBindings.findChildViewById(view, id);
            if (btnStartShopping == null) {
                break missingId;
            }

            id = R.id.cvImage;
            MaterialCardView cvImage = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cvImage == null) {
                break missingId;
            }

            id = R.id.flShare;
            FrameLayout flShare = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flShare == null) {
                break missingId;
            }

            id = R.id.includeToolbar;
            // The include's root is fetched untyped, and only the nested binding built from it is
            // stored.
            View includeToolbar = ViewBindings.findChildViewById(view, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so if it throws, that exception comes from
            // the nested binding and this method's own missing-id message is not produced.
            IncludeSkuOfferDetailToolbarBinding binding_includeToolbar = IncludeSkuOfferDetailToolbarBinding.bind(includeToolbar);

            id = R.id.ivCampaign;
            ImageView ivCampaign = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCampaign == null) {
                break missingId;
            }

            id = R.id.llCouponCode;
            LinearLayout llCouponCode = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llCouponCode == null) {
                break missingId;
            }

            id = R.id.llSkuOffersContainer;
            LinearLayout llSkuOffersContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llSkuOffersContainer == null) {
                break missingId;
            }

            id = R.id.llTitleAndShare;
            LinearLayout llTitleAndShare = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llTitleAndShare == null) {
                break missingId;
            }

            id = R.id.lytRecommendedProducts;
            HorizontalProductListLayout lytRecommendedProducts = (HorizontalProductListLayout) ViewBindings.findChildViewById(view, id);
            if (lytRecommendedProducts == null) {
                break missingId;
            }

            id = R.id.tvContent;
            DefaultTextView tvContent = (DefaultTextView) ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvCopyToClipboard;
            DefaultTextView tvCopyToClipboard = (DefaultTextView) ViewBindings.findChildViewById(view, id);
            if (tvCopyToClipboard == null) {
                break missingId;
            }

            id = R.id.tvCouponCode;
            TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCouponCode == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvLegalNoticeMaxStock;
            TextView tvLegalNoticeMaxStock = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLegalNoticeMaxStock == null) {
                break missingId;
            }

            id = R.id.tvLegalNoticeStockInformation;
            TextView tvLegalNoticeStockInformation = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLegalNoticeStockInformation == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            // vDivider and viewFooter are taken as plain View with no cast, so a view of any class
            // with these ids satisfies bind.
            View vDivider = ViewBindings.findChildViewById(view, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.viewFooter;
            View viewFooter = ViewBindings.findChildViewById(view, id);
            if (viewFooter == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all lookups succeed.
            // binding_includeToolbar is passed here in place of the raw include view.
            return new FragmentCampaignDetailBinding((LinearLayout) view, btnStartShopping, cvImage,
                    flShare, binding_includeToolbar, ivCampaign, llCouponCode, llSkuOffersContainer,
                    llTitleAndShare, lytRecommendedProducts, tvContent, tvCopyToClipboard, tvCouponCode,
                    tvDescription, tvLegalNoticeMaxStock, tvLegalNoticeStockInformation, tvTitle,
                    vDivider, viewFooter);
        }
        // This runs only when a lookup broke out of the block. It resolves the last assigned id to
        // its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
