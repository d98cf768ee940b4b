/*
 * Exposes the views of the dialog_promotions_chain_detail layout under a LinearLayout root: a
 * close image and three text views for detail, title and ok. bind checks each child in the order
 * close, detail, title, ok and returns the binding once all four are present. The first absent
 * child stops the search and is named in a NullPointerException. inflate only inflates the layout
 * before calling bind.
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

import com.almedex.ceptesok.R;

public final class DialogPromotionsChainDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCampaignDetail;

  @NonNull
  public final TextView tvCampaignTitle;

  @NonNull
  public final TextView tvOkButton;

  private DialogPromotionsChainDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCampaignDetail,
      @NonNull TextView tvCampaignTitle, @NonNull TextView tvOkButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCampaignDetail = tvCampaignDetail;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvOkButton = tvOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionsChainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionsChainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attaching is left to the addView step.
    View root = inflater.inflate(R.layout.dialog_promotions_chain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionsChainDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the error path with id naming
    // that view, avoiding nested ifs.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_campaign_detail;
      TextView tvCampaignDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDetail == null) {
        break missingId;
      }

      id = R.id.tv_campaign_title;
      TextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok_button;
      TextView tvOkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOkButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout would fail this cast with a ClassCastException.
      return new DialogPromotionsChainDetailBinding((LinearLayout) rootView, ivClose,
          tvCampaignDetail, tvCampaignTitle, tvOkButton);
    }
    // For example, if tv_ok_button is absent, the first three lookups succeed, id equals
    // R.id.tv_ok_button, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
