/*
 * Exposes the checkout delivery-address block as typed, non-null fields: a mini map, its card
 * container and three text views. Callers either inflate the layout with one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up the five ids
 * in a fixed order and stops at the first missing one. The object holds only references and does
 * no later lookups, so a binding made from one view tree keeps pointing at that tree's views.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.map.CepteSokMiniMapLayout;

public final class LayoutCheckoutDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CepteSokMiniMapLayout cepteSokMiniMapLayout;

  @NonNull
  public final CardView cvMapContainer;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvChangeAddress;

  private LayoutCheckoutDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CepteSokMiniMapLayout cepteSokMiniMapLayout, @NonNull CardView cvMapContainer,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvChangeAddress) {
    this.rootView = rootView;
    this.cepteSokMiniMapLayout = cepteSokMiniMapLayout;
    this.cvMapContainer = cvMapContainer;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressTitle = tvAddressTitle;
    this.tvChangeAddress = tvChangeAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters but
    // leaves it detached. The optional addView below does the attaching, so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.layout_checkout_delivery_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup jumps to the code after this block with id naming the view it was looking
    // for. The constructor call inside runs only when all five views were found.
    missingId: {
      id = R.id.cepte_sok_mini_map_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id. The null checks below depend on that.
      CepteSokMiniMapLayout cepteSokMiniMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (cepteSokMiniMapLayout == null) {
        break missingId;
      }

      id = R.id.cv_map_container;
      CardView cvMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMapContainer == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element has another type
      // throws ClassCastException rather than the missing-view error.
      return new LayoutCheckoutDeliveryAddressBinding((LinearLayout) rootView, cepteSokMiniMapLayout,
          cvMapContainer, tvAddressInfo, tvAddressTitle, tvChangeAddress);
    }
    // Only the first missing id is reported. If both cv_map_container and tv_change_address are
    // absent, bind stops at cv_map_container and the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
