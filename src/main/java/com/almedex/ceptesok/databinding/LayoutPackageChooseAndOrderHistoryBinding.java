/*
 * Binds a layout that combines a package choice between bag and pochette with an embedded order
 * summary and several information texts, under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves seventeen children in declaration order into final fields
 * and throws naming the first absent one. The private constructor means every instance has all
 * seventeen references set. No field aliases the root.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.OrderSummaryLayout;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class LayoutPackageChooseAndOrderHistoryBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBag;

  @NonNull
  public final ConstraintLayout clPochette;

  @NonNull
  public final MaterialCardView cvMain;

  /**
   * Typed as DefaultRadioButton; the bag and pochette choices are separate fields, and nothing in
   * this class links their checked states.
   */
  @NonNull
  public final DefaultRadioButton deliveryWithBagCB;

  @NonNull
  public final TextView deliveryWithBagPriceTV;

  @NonNull
  public final TextView deliveryWithBagTitleTV;

  @NonNull
  public final DefaultRadioButton deliveryWithPochetteCB;

  @NonNull
  public final TextView deliveryWithPochettePriceTV;

  @NonNull
  public final TextView deliveryWithPochetteTitleTV;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llPackageChoose;

  @NonNull
  public final LinearLayout llPackageChooseAdditionalOrderInfo;

  @NonNull
  public final LinearLayout llPackageChooseRoot;

  /**
   * Held as an OrderSummaryLayout; no field here points at views inside it.
   */
  @NonNull
  public final OrderSummaryLayout orderSummaryLayout;

  @NonNull
  public final TextView tvCargoInformation;

  @NonNull
  public final TextView tvGiftCertificateInformation;

  @NonNull
  public final TextView tvPackageChooseDescription;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is ever null.
   */
  private LayoutPackageChooseAndOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBag, @NonNull ConstraintLayout clPochette,
      @NonNull MaterialCardView cvMain, @NonNull DefaultRadioButton deliveryWithBagCB,
      @NonNull TextView deliveryWithBagPriceTV, @NonNull TextView deliveryWithBagTitleTV,
      @NonNull DefaultRadioButton deliveryWithPochetteCB,
      @NonNull TextView deliveryWithPochettePriceTV, @NonNull TextView deliveryWithPochetteTitleTV,
      @NonNull View divider, @NonNull LinearLayout llPackageChoose,
      @NonNull LinearLayout llPackageChooseAdditionalOrderInfo,
      @NonNull LinearLayout llPackageChooseRoot, @NonNull OrderSummaryLayout orderSummaryLayout,
      @NonNull TextView tvCargoInformation, @NonNull TextView tvGiftCertificateInformation,
      @NonNull TextView tvPackageChooseDescription) {
    this.rootView = rootView;
    this.clBag = clBag;
    this.clPochette = clPochette;
    this.cvMain = cvMain;
    this.deliveryWithBagCB = deliveryWithBagCB;
    this.deliveryWithBagPriceTV = deliveryWithBagPriceTV;
    this.deliveryWithBagTitleTV = deliveryWithBagTitleTV;
    this.deliveryWithPochetteCB = deliveryWithPochetteCB;
    this.deliveryWithPochettePriceTV = deliveryWithPochettePriceTV;
    this.deliveryWithPochetteTitleTV = deliveryWithPochetteTitleTV;
    this.divider = divider;
    this.llPackageChoose = llPackageChoose;
    this.llPackageChooseAdditionalOrderInfo = llPackageChooseAdditionalOrderInfo;
    this.llPackageChooseRoot = llPackageChooseRoot;
    this.orderSummaryLayout = orderSummaryLayout;
    this.tvCargoInformation = tvCargoInformation;
    this.tvGiftCertificateInformation = tvGiftCertificateInformation;
    this.tvPackageChooseDescription = tvPackageChooseDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageChooseAndOrderHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the returned root to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageChooseAndOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With attachToParent true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_package_choose_and_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageChooseAndOrderHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.clBag;
      ConstraintLayout clBag = ViewBindings.findChildViewById(rootView, id);
      if (clBag == null) {
        break missingId;
      }

      id = R.id.clPochette;
      ConstraintLayout clPochette = ViewBindings.findChildViewById(rootView, id);
      if (clPochette == null) {
        break missingId;
      }

      id = R.id.cvMain;
      // A view under this id that is not a MaterialCardView throws ClassCastException at this
      // assignment rather than breaking out.
      MaterialCardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.deliveryWithBagCB;
      // The DefaultRadioButton type comes from this assignment through the generic lookup.
      DefaultRadioButton deliveryWithBagCB = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWithBagCB == null) {
        break missingId;
      }

      id = R.id.deliveryWithBagPriceTV;
      TextView deliveryWithBagPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWithBagPriceTV == null) {
        break missingId;
      }

      id = R.id.deliveryWithBagTitleTV;
      TextView deliveryWithBagTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWithBagTitleTV == null) {
        break missingId;
      }

      id = R.id.deliveryWithPochetteCB;
      DefaultRadioButton deliveryWithPochetteCB = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWithPochetteCB == null) {
        break missingId;
      }

      id = R.id.deliveryWithPochettePriceTV;
      TextView deliveryWithPochettePriceTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWithPochettePriceTV == null) {
        break missingId;
      }

      id = R.id.deliveryWithPochetteTitleTV;
      TextView deliveryWithPochetteTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWithPochetteTitleTV == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llPackageChoose;
      LinearLayout llPackageChoose = ViewBindings.findChildViewById(rootView, id);
      if (llPackageChoose == null) {
        break missingId;
      }

      id = R.id.llPackageChooseAdditionalOrderInfo;
      // Found like the other children, by searching below rootView rather than matching rootView
      // itself.
      LinearLayout llPackageChooseAdditionalOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageChooseAdditionalOrderInfo == null) {
        break missingId;
      }

      id = R.id.llPackageChooseRoot;
      LinearLayout llPackageChooseRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPackageChooseRoot == null) {
        break missingId;
      }

      id = R.id.orderSummaryLayout;
      // The custom OrderSummaryLayout type must match the view under this id, or the assignment
      // throws ClassCastException.
      OrderSummaryLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.tvCargoInformation;
      TextView tvCargoInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoInformation == null) {
        break missingId;
      }

      id = R.id.tvGiftCertificateInformation;
      TextView tvGiftCertificateInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCertificateInformation == null) {
        break missingId;
      }

      id = R.id.tvPackageChooseDescription;
      // The final check; passing it leads straight to the constructor.
      TextView tvPackageChooseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageChooseDescription == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seventeen lookups succeed, so an absent
      // child is reported ahead of a wrong root type.
      return new LayoutPackageChooseAndOrderHistoryBinding((RelativeLayout) rootView, clBag,
          clPochette, cvMain, deliveryWithBagCB, deliveryWithBagPriceTV, deliveryWithBagTitleTV,
          deliveryWithPochetteCB, deliveryWithPochettePriceTV, deliveryWithPochetteTitleTV, divider,
          llPackageChoose, llPackageChooseAdditionalOrderInfo, llPackageChooseRoot,
          orderSummaryLayout, tvCargoInformation, tvGiftCertificateInformation,
          tvPackageChooseDescription);
    }
    // Example: if clPochette and divider are both absent, the break fires after clPochette, so id
    // holds clPochette's id and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
