/*
 * Binds a campaign list item rooted at a RelativeLayout that holds a card view, an image, name and
 * description texts and a detail button. inflate creates the view and passes it to bind, which
 * resolves the five children and builds the instance through the private constructor. Each field
 * is final and stays fixed for the life of the binding.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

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

import com.almedex.ceptesok.R;

public final class LayoutG2mCampaignListItemBinding implements ViewBinding {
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

  private LayoutG2mCampaignListItemBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static LayoutG2mCampaignListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item root is unattached and has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mCampaignListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens afterwards and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_g2m_campaign_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mCampaignListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Checks run in field order and the block is left at the first null, so a missing button is
      // reported even if cvMain is also absent.
      id = R.id.btnCampaignDetail;
      AppCompatButton btnCampaignDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnCampaignDetail == null) {
        break missingId;
      }

      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.ivCampaign;
      ImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.tvCampaignDescription;
      TextView tvCampaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDescription == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new LayoutG2mCampaignListItemBinding((RelativeLayout) rootView, btnCampaignDetail,
          cvMain, ivCampaign, tvCampaignDescription, tvCampaignName);
    }
    // id holds the failed lookup's id, so a layout lacking tvCampaignName yields a message ending
    // in id/tvCampaignName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
