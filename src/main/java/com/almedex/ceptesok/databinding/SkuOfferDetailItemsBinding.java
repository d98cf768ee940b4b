/*
 * Holds typed references to the views of the sku_offer_detail_items layout, so callers can reach
 * each row without their own lookups. An instance comes only from inflate or bind. inflate creates
 * the view tree and hands its root to bind. bind finds all twenty-three required children by id,
 * in the order the fields are declared, before it calls the private constructor. If any child is
 * absent, bind stops at the first missing one and throws, so a returned binding never holds a null
 * field.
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
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout.
 */
public final class SkuOfferDetailItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind obtains it by casting the view it was
   * given, so it is always the same object as that view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six ConstraintLayout rows that follow are each found under the root by id in bind, and
   * none may be missing, which is why every one carries NonNull.
   */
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
  public final ConstraintLayout clReturnConditions;

  /**
   * The image views are required in the same way as the rows; bind fails if any of the six ids has
   * no matching view.
   */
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
  public final ImageView ivReturnConditionsRight;

  /**
   * Typed as the app's SquareTextView, so the view under this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final SquareTextView tvCampaignCount;

  @NonNull
  public final TextView tvCampaigns;

  @NonNull
  public final TextView tvDot;

  /**
   * Same type rule as tvCampaignCount, but for DefaultTextView; tvInstallmentInfo below has the
   * same rule.
   */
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
  public final TextView tvReturnConditions;

  /**
   * A plain View with no narrower type, so any kind of view with the id view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private so only bind can create an instance, and only after it has checked that every argument
   * is non-null; the constructor stores the references and does not touch the views.
   */
  private SkuOfferDetailItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCampaign, @NonNull ConstraintLayout clInstallmentDetail,
      @NonNull ConstraintLayout clInstallmentPayment,
      @NonNull ConstraintLayout clNutritionalValues,
      @NonNull ConstraintLayout clProductInformation,
      @NonNull ConstraintLayout clReturnConditions, @NonNull ImageView ivCampaignRight,
      @NonNull ImageView ivInstallmentDetail, @NonNull ImageView ivInstallmentPayment,
      @NonNull ImageView ivNutritionalValues, @NonNull ImageView ivProductInformation,
      @NonNull ImageView ivReturnConditionsRight, @NonNull SquareTextView tvCampaignCount,
      @NonNull TextView tvCampaigns, @NonNull TextView tvDot,
      @NonNull DefaultTextView tvInstallmentAmount, @NonNull DefaultTextView tvInstallmentInfo,
      @NonNull TextView tvInstallmentPayment, @NonNull TextView tvInstallments,
      @NonNull TextView tvNutritionalValues, @NonNull TextView tvProductInformation,
      @NonNull TextView tvReturnConditions, @NonNull View view) {
    this.rootView = rootView;
    this.clCampaign = clCampaign;
    this.clInstallmentDetail = clInstallmentDetail;
    this.clInstallmentPayment = clInstallmentPayment;
    this.clNutritionalValues = clNutritionalValues;
    this.clProductInformation = clProductInformation;
    this.clReturnConditions = clReturnConditions;
    this.ivCampaignRight = ivCampaignRight;
    this.ivInstallmentDetail = ivInstallmentDetail;
    this.ivInstallmentPayment = ivInstallmentPayment;
    this.ivNutritionalValues = ivNutritionalValues;
    this.ivProductInformation = ivProductInformation;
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
    this.tvReturnConditions = tvReturnConditions;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuOfferDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent; the false
    // flag keeps the null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuOfferDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, even when the caller asked to
    // attach, so the parent here only supplies layout parameters; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.sku_offer_detail_items, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root in both cases, so a layout that lacks any required id
    // fails here with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static SkuOfferDetailItemsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id first and breaks out on null, so the first absent view ends the search
    // and later ids are not checked. For example, if tvDot were absent, id would hold R.id.tvDot
    // when the block exits.
    missingId: {
      id = R.id.clCampaign;
      // The result of findChildViewById is cast to the declared variable type, so a view of
      // another class under this id throws ClassCastException rather than breaking out.
      ConstraintLayout clCampaign = ViewBindings.findChildViewById(rootView, id);
      if (clCampaign == null) {
        break missingId;
      }

      id = R.id.clInstallmentDetail;
      ConstraintLayout clInstallmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (clInstallmentDetail == null) {
        break missingId;
      }

      id = R.id.clInstallmentPayment;
      ConstraintLayout clInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (clInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.clNutritionalValues;
      ConstraintLayout clNutritionalValues = ViewBindings.findChildViewById(rootView, id);
      if (clNutritionalValues == null) {
        break missingId;
      }

      id = R.id.clProductInformation;
      ConstraintLayout clProductInformation = ViewBindings.findChildViewById(rootView, id);
      if (clProductInformation == null) {
        break missingId;
      }

      id = R.id.clReturnConditions;
      ConstraintLayout clReturnConditions = ViewBindings.findChildViewById(rootView, id);
      if (clReturnConditions == null) {
        break missingId;
      }

      id = R.id.ivCampaignRight;
      ImageView ivCampaignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignRight == null) {
        break missingId;
      }

      id = R.id.ivInstallmentDetail;
      ImageView ivInstallmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallmentDetail == null) {
        break missingId;
      }

      id = R.id.ivInstallmentPayment;
      ImageView ivInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.ivNutritionalValues;
      ImageView ivNutritionalValues = ViewBindings.findChildViewById(rootView, id);
      if (ivNutritionalValues == null) {
        break missingId;
      }

      id = R.id.ivProductInformation;
      ImageView ivProductInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivProductInformation == null) {
        break missingId;
      }

      id = R.id.ivReturnConditionsRight;
      ImageView ivReturnConditionsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnConditionsRight == null) {
        break missingId;
      }

      id = R.id.tvCampaignCount;
      SquareTextView tvCampaignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignCount == null) {
        break missingId;
      }

      id = R.id.tvCampaigns;
      TextView tvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaigns == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmount;
      DefaultTextView tvInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentInfo;
      DefaultTextView tvInstallmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentInfo == null) {
        break missingId;
      }

      id = R.id.tvInstallmentPayment;
      TextView tvInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.tvInstallments;
      TextView tvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallments == null) {
        break missingId;
      }

      id = R.id.tvNutritionalValues;
      TextView tvNutritionalValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionalValues == null) {
        break missingId;
      }

      id = R.id.tvProductInformation;
      TextView tvProductInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInformation == null) {
        break missingId;
      }

      id = R.id.tvReturnConditions;
      TextView tvReturnConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnConditions == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; if only this view were absent, the failure would name the id view.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast assumes the layout's root
      // element is a LinearLayout; a different root throws ClassCastException, not the
      // missing-view error.
      return new SkuOfferDetailItemsBinding((LinearLayout) rootView, clCampaign,
          clInstallmentDetail, clInstallmentPayment, clNutritionalValues, clProductInformation,
          clReturnConditions, ivCampaignRight, ivInstallmentDetail, ivInstallmentPayment,
          ivNutritionalValues, ivProductInformation, ivReturnConditionsRight, tvCampaignCount,
          tvCampaigns, tvDot, tvInstallmentAmount, tvInstallmentInfo, tvInstallmentPayment,
          tvInstallments, tvNutritionalValues, tvProductInformation, tvReturnConditions, view);
    }
    // Turns the numeric id into its resource name, such as "com.almedex.ceptesok:id/tvDot", so
    // the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces any return, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
