/*
 * Binds the two views of a campaign info list item, an icon and a promotion text, held under a
 * RelativeLayout root. bind looks both up by id and builds the instance; inflate creates the view
 * tree from its layout resource first and then delegates to bind.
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
import androidx.viewbinding.ViewBinding;

import com.almedex.ceptesok.R;

public final class LayoutCampaignInfoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCampaignIcon;

  @NonNull
  public final TextView tvPromotionInfo;

  private LayoutCampaignInfoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCampaignIcon, @NonNull TextView tvPromotionInfo) {
    this.rootView = rootView;
    this.ivCampaignIcon = ivCampaignIcon;
    this.tvPromotionInfo = tvPromotionInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Either lookup returning null ends in a NullPointerException naming that id; the icon is
   * checked first, so when both are missing only iv_campaignIcon is reported.
   */
  @NonNull
  public static LayoutCampaignInfoListItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_campaignIcon;
      ImageView ivCampaignIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivCampaignIcon == null) {
        break missingId;
      }

      id = R.id.tv_promotionInfo;
      TextView tvPromotionInfo = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvPromotionInfo == null) {
        break missingId;
      }

      return new LayoutCampaignInfoListItemBinding((RelativeLayout) view, ivCampaignIcon,
          tvPromotionInfo);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCampaignInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_campaign_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
