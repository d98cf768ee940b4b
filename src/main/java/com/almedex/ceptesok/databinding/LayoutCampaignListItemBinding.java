/*
 * Binds the views of a campaign list item: a card, a campaign image, name and description texts,
 * and a detail button, all below a RelativeLayout root. Callers obtain an instance through bind on
 * an existing view or through inflate, which builds the layout and then calls bind; the fields are
 * final, so an instance keeps the views found at bind time.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.almedex.ceptesok.R;

public final class LayoutCampaignListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCampaignDetail;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivCampaign;

  @NonNull
  public final TextView tvCampaignDescription;

  @NonNull
  public final TextView tvCampaignName;

  private LayoutCampaignListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCampaignDetail, @NonNull CardView cvMain,
      @NonNull ImageView ivCampaign, @NonNull TextView tvCampaignDescription,
      @NonNull TextView tvCampaignName) {
    this.rootView = rootView;
    this.btnCampaignDetail = btnCampaignDetail;
    this.cvMain = cvMain;
    this.ivCampaign = ivCampaign;
    this.tvCampaignDescription = tvCampaignDescription;
    this.tvCampaignName = tvCampaignName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the five children up in declaration order and returns only when all are present; the
   * root is cast to RelativeLayout at the return, so any other root type throws ClassCastException
   * there.
   */
  @NonNull
  public static LayoutCampaignListItemBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out here with id left at the failing identifier, so the exception
    // after the block names exactly one view, the first missing in this order.
    missingId: {
      id = R.id.btn_campaignDetail;
      AppCompatButton btnCampaignDetail = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (btnCampaignDetail == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = (CardView) ViewBindings.findChildViewById(view, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.iv_campaign;
      ImageView ivCampaign = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.tv_campaignDescription;
      TextView tvCampaignDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCampaignDescription == null) {
        break missingId;
      }

      id = R.id.tv_campaignName;
      TextView tvCampaignName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      return new LayoutCampaignListItemBinding((RelativeLayout) view, btnCampaignDetail, cvMain,
          ivCampaign, tvCampaignDescription, tvCampaignName);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCampaignListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so attachment is done only
    // by the addView call that follows.
    View root = inflater.inflate(R.layout.layout_campaign_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
