/*
 * Wraps one inflated instance of layout g2m_sku_offer_detail_items and exposes its 26 child views
 * as typed final fields under a LinearLayout root. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or call bind directly on a view tree that
 * already exists. bind looks up each child by resource id and stops at the first lookup that
 * returns null, then throws, so an instance exists only when every field is non-null. After
 * construction the object holds no other state, and all its fields are fixed.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import com.almedex.ceptesok.view.widget.SquareTextView;

/**
 * Instances come only from bind, because the constructor is private, so holding one means every
 * required child was found under the same root.
 */
public final class G2mSkuOfferDetailItemsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the interface's return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCampaign;

  @NonNull
  public final ConstraintLayout clInstallmentDetail;

  @NonNull
  public final ConstraintLayout clInstallmentPayment;

  @NonNull
  public final ConstraintLayout clNutritionalValues;

  @NonNull
  public final ConstraintLayout clProductInformation;

  @NonNull
  public final ConstraintLayout clProductVideo;

  @NonNull
  public final ConstraintLayout clReturnConditions;

  @NonNull
  public final ImageView ivCampaignRight;

  @NonNull
  public final ImageView ivInstallmentDetail;

  @NonNull
  public final ImageView ivInstallmentPayment;

  @NonNull
  public final ImageView ivNutritionalValues;

  @NonNull
  public final ImageView ivProductInformation;

  @NonNull
  public final ImageView ivProductVideoRight;

  @NonNull
  public final ImageView ivReturnConditionsRight;

  @NonNull
  public final SquareTextView tvCampaignCount;

  @NonNull
  public final TextView tvCampaigns;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final DefaultTextView tvInstallmentAmount;

  @NonNull
  public final DefaultTextView tvInstallmentInfo;

  @NonNull
  public final TextView tvInstallmentPayment;

  @NonNull
  public final TextView tvInstallments;

  @NonNull
  public final TextView tvNutritionalValues;

  @NonNull
  public final TextView tvProductInformation;

  @NonNull
  public final TextView tvProductVideo;

  @NonNull
  public final TextView tvReturnConditions;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores views that are already resolved. It does no lookup or null check of its own and relies
   * on bind to pass only non-null views in the declared order.
   */
  private G2mSkuOfferDetailItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCampaign, @NonNull ConstraintLayout clInstallmentDetail,
      @NonNull ConstraintLayout clInstallmentPayment,
      @NonNull ConstraintLayout clNutritionalValues,
      @NonNull ConstraintLayout clProductInformation, @NonNull ConstraintLayout clProductVideo,
      @NonNull ConstraintLayout clReturnConditions, @NonNull ImageView ivCampaignRight,
      @NonNull ImageView ivInstallmentDetail, @NonNull ImageView ivInstallmentPayment,
      @NonNull ImageView ivNutritionalValues, @NonNull ImageView ivProductInformation,
      @NonNull ImageView ivProductVideoRight, @NonNull ImageView ivReturnConditionsRight,
      @NonNull SquareTextView tvCampaignCount, @NonNull TextView tvCampaigns,
      @NonNull TextView tvDot, @NonNull DefaultTextView tvInstallmentAmount,
      @NonNull DefaultTextView tvInstallmentInfo, @NonNull TextView tvInstallmentPayment,
      @NonNull TextView tvInstallments, @NonNull TextView tvNutritionalValues,
      @NonNull TextView tvProductInformation, @NonNull TextView tvProductVideo,
      @NonNull TextView tvReturnConditions, @NonNull View view) {
    this.rootView = rootView;
    this.clCampaign = clCampaign;
    this.clInstallmentDetail = clInstallmentDetail;
    this.clInstallmentPayment = clInstallmentPayment;
    this.clNutritionalValues = clNutritionalValues;
    this.clProductInformation = clProductInformation;
    this.clProductVideo = clProductVideo;
    this.clReturnConditions = clReturnConditions;
    this.ivCampaignRight = ivCampaignRight;
    this.ivInstallmentDetail = ivInstallmentDetail;
    this.ivInstallmentPayment = ivInstallmentPayment;
    this.ivNutritionalValues = ivNutritionalValues;
    this.ivProductInformation = ivProductInformation;
    this.ivProductVideoRight = ivProductVideoRight;
    this.ivReturnConditionsRight = ivReturnConditionsRight;
    this.tvCampaignCount = tvCampaignCount;
    this.tvCampaigns = tvCampaigns;
    this.tvDot = tvDot;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentInfo = tvInstallmentInfo;
    this.tvInstallmentPayment = tvInstallmentPayment;
    this.tvInstallments = tvInstallments;
    this.tvNutritionalValues = tvNutritionalValues;
    this.tvProductInformation = tvProductInformation;
    this.tvProductVideo = tvProductVideo;
    this.tvReturnConditions = tvReturnConditions;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: passing null and false means the root gets no layout params from a
   * parent and is not attached anywhere, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static G2mSkuOfferDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G2mSkuOfferDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; bind needs that root to search its children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.g2m_sku_offer_detail_items, parent, false);
    // Attachment is done by addView after inflation, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child of an existing view tree. rootView must be a LinearLayout, because the
   * cast at construction would otherwise throw ClassCastException after all lookups succeed.
   */
  @NonNull
  public static G2mSkuOfferDetailItemsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // The labeled block gives one exit for every failed lookup: a null result breaks out to the
    // throw below and skips construction. Lookups run in a fixed order, so if both
    // cl_installmentDetail and view are absent, the break happens at cl_installmentDetail and only
    // that id is reported.
    missingId: {
      id = R.id.cl_campaign;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // generic result takes the variable's declared type, so a view of another class fails on
      // this assignment with ClassCastException.
      ConstraintLayout clCampaign = ViewBindings.findChildViewById(rootView, id);
      if (clCampaign == null) {
        break missingId;
      }

      id = R.id.cl_installmentDetail;
      ConstraintLayout clInstallmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clInstallmentDetail == null) {
        break missingId;
      }

      id = R.id.cl_installmentPayment;
      ConstraintLayout clInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (clInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.cl_nutritionalValues;
      ConstraintLayout clNutritionalValues = ViewBindings.findChildViewById(rootView, id);
      if (clNutritionalValues == null) {
        break missingId;
      }

      id = R.id.cl_productInformation;
      ConstraintLayout clProductInformation = ViewBindings.findChildViewById(rootView, id);
      if (clProductInformation == null) {
        break missingId;
      }

      id = R.id.cl_productVideo;
      ConstraintLayout clProductVideo = ViewBindings.findChildViewById(rootView, id);
      if (clProductVideo == null) {
        break missingId;
      }

      id = R.id.cl_returnConditions;
      ConstraintLayout clReturnConditions = ViewBindings.findChildViewById(rootView, id);
      if (clReturnConditions == null) {
        break missingId;
      }

      id = R.id.iv_campaignRight;
      ImageView ivCampaignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignRight == null) {
        break missingId;
      }

      id = R.id.iv_installmentDetail;
      ImageView ivInstallmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallmentDetail == null) {
        break missingId;
      }

      id = R.id.iv_installmentPayment;
      ImageView ivInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.iv_nutritionalValues;
      ImageView ivNutritionalValues = ViewBindings.findChildViewById(rootView, id);
      if (ivNutritionalValues == null) {
        break missingId;
      }

      id = R.id.iv_productInformation;
      ImageView ivProductInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivProductInformation == null) {
        break missingId;
      }

      id = R.id.iv_productVideoRight;
      ImageView ivProductVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivProductVideoRight == null) {
        break missingId;
      }

      id = R.id.iv_returnConditionsRight;
      ImageView ivReturnConditionsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnConditionsRight == null) {
        break missingId;
      }

      id = R.id.tv_campaignCount;
      SquareTextView tvCampaignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignCount == null) {
        break missingId;
      }

      id = R.id.tv_campaigns;
      TextView tvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaigns == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_installmentAmount;
      DefaultTextView tvInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_installmentInfo;
      DefaultTextView tvInstallmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentInfo == null) {
        break missingId;
      }

      id = R.id.tv_installmentPayment;
      TextView tvInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.tv_installments;
      TextView tvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallments == null) {
        break missingId;
      }

      id = R.id.tv_nutritionalValues;
      TextView tvNutritionalValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionalValues == null) {
        break missingId;
      }

      id = R.id.tv_productInformation;
      TextView tvProductInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInformation == null) {
        break missingId;
      }

      id = R.id.tv_productVideo;
      TextView tvProductVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVideo == null) {
        break missingId;
      }

      id = R.id.tv_returnConditions;
      TextView tvReturnConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnConditions == null) {
        break missingId;
      }

      // Looked up under the same rule as the others, but because the declared type is plain View,
      // any view class with this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed.
      return new G2mSkuOfferDetailItemsBinding((LinearLayout) rootView, clCampaign,
          clInstallmentDetail, clInstallmentPayment, clNutritionalValues, clProductInformation,
          clProductVideo, clReturnConditions, ivCampaignRight, ivInstallmentDetail,
          ivInstallmentPayment, ivNutritionalValues, ivProductInformation, ivProductVideoRight,
          ivReturnConditionsRight, tvCampaignCount, tvCampaigns, tvDot, tvInstallmentAmount,
          tvInstallmentInfo, tvInstallmentPayment, tvInstallments, tvNutritionalValues,
          tvProductInformation, tvProductVideo, tvReturnConditions, view);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
