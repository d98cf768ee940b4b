/*
 * Binds the campaign detail screen's layout to typed fields. Callers then reach its start button,
 * image card, share frame, coupon code rows, legal notices, recommended products list and nested
 * toolbar without repeated id lookups. A caller either inflates the layout, which then hands the
 * tree to bind, or calls bind on a view it already inflated. bind looks up each required id in a
 * fixed order beneath the root and stops at the first one it cannot find, throwing with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, which
 * stores each view once in a public final field.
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

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.horizontalproductlist.HorizontalProductListLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

/**
 * Instances come only from bind, and bind reaches the constructor only after every null check
 * passes, so each public field of a returned binding holds a non-null view.
 */
public final class FragmentG2mCampaignDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type; getRoot returns this
   * same object.
   */
  private final LinearLayout rootView;

  public final DefaultButton btnStartShopping;

  public final MaterialCardView cvImage;

  public final FrameLayout flShare;

  /**
   * Holds a nested binding rather than a view: the included toolbar's children are reached through
   * this object's own fields.
   */
  public final IncludeSkuOfferDetailToolbarBinding includeToolbar;

  public final ImageView ivCampaign;

  public final LinearLayout llCouponCode;

  public final LinearLayout llSkuOffersContainer;

  public final LinearLayout llTitleAndShare;

  public final HorizontalProductListLayout lytRecommendedProducts;

  public final DefaultTextView tvContent;

  public final DefaultTextView tvCopyToClipboard;

  public final TextView tvCouponCode;

  public final TextView tvDescription;

  public final TextView tvLegalNoticeMaxStock;

  public final TextView tvLegalNoticeStockInformation;

  public final TextView tvTitle;

  public final View vDivider;

  public final View viewFooter;

  /**
   * Private so that only bind can build an instance, and only after all lookups have succeeded.
   */
  private FragmentG2mCampaignDetailBinding(LinearLayout rootView,
      DefaultButton btnStartShopping, MaterialCardView cvImage,
      FrameLayout flShare, IncludeSkuOfferDetailToolbarBinding includeToolbar,
      ImageView ivCampaign, LinearLayout llCouponCode,
      LinearLayout llSkuOffersContainer, LinearLayout llTitleAndShare,
      HorizontalProductListLayout lytRecommendedProducts,
      DefaultTextView tvContent, DefaultTextView tvCopyToClipboard,
      TextView tvCouponCode, TextView tvDescription,
      TextView tvLegalNoticeMaxStock, TextView tvLegalNoticeStockInformation,
      TextView tvTitle, View vDivider, View viewFooter) {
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

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached;
   * the caller must add getRoot() to a container itself.
   */
  public static FragmentG2mCampaignDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentG2mCampaignDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false so the inflater can build layout params that fit
    // the parent while still returning the layout's own root. That root is what bind needs;
    // attaching here would instead return the parent.
    View root = inflater.inflate(R.layout.fragment_g2m_campaign_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout inflated from this layout; a root of another
   * type passes every lookup and then throws ClassCastException at the constructor call.
   */
  public static FragmentG2mCampaignDetailBinding bind(View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the error below. For example, if tvTitle is absent, id equals R.id.tvTitle at the
    // break and the message names that resource.
    missingId: {
      id = R.id.btnStartShopping;
      DefaultButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.cvImage;
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.flShare;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included toolbar is first found as a plain View and then wrapped in its own binding
      // before the remaining lookups go on.
      IncludeSkuOfferDetailToolbarBinding binding_includeToolbar = IncludeSkuOfferDetailToolbarBinding.bind(includeToolbar);

      id = R.id.ivCampaign;
      ImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.llCouponCode;
      LinearLayout llCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCode == null) {
        break missingId;
      }

      id = R.id.llSkuOffersContainer;
      LinearLayout llSkuOffersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSkuOffersContainer == null) {
        break missingId;
      }

      id = R.id.llTitleAndShare;
      LinearLayout llTitleAndShare = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAndShare == null) {
        break missingId;
      }

      id = R.id.lytRecommendedProducts;
      HorizontalProductListLayout lytRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (lytRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.tvContent;
      DefaultTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCopyToClipboard;
      DefaultTextView tvCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLegalNoticeMaxStock;
      TextView tvLegalNoticeMaxStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNoticeMaxStock == null) {
        break missingId;
      }

      id = R.id.tvLegalNoticeStockInformation;
      TextView tvLegalNoticeStockInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNoticeStockInformation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The field vDivider maps to the layout id v_divider, the only place here where a field name
      // and its id differ.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      return new FragmentG2mCampaignDetailBinding((LinearLayout) rootView, btnStartShopping,
          cvImage, flShare, binding_includeToolbar, ivCampaign, llCouponCode, llSkuOffersContainer,
          llTitleAndShare, lytRecommendedProducts, tvContent, tvCopyToClipboard, tvCouponCode,
          tvDescription, tvLegalNoticeMaxStock, tvLegalNoticeStockInformation, tvTitle, vDivider,
          viewFooter);
    }
    // getResourceName turns the numeric id back into its full resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception signals a layout without a required view, not a null argument passed by the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
