/*
 * Binds the views of the package-choice and order-history layout, whose root is a RelativeLayout,
 * to typed public fields. The fields include two DefaultRadioButton instances and a nested
 * G2MOrderSummaryLayout. Either inflate overload loads the layout and passes its root to bind,
 * which looks up all 17 child ids in order and passes them to the private constructor. If any id
 * is missing, no binding is created and bind throws with that id's resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;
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

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

import g2m.view.layout.G2MOrderSummaryLayout;

/**
 * Every field is final and set once by the constructor; instances come only from inflate or bind.
 */
public final class LayoutG2mPackageChooseAndOrderHistoryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast bind applies to the root.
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
   * Only located here; this binding attaches no listeners to either radio button, so selection
   * handling between them is left to callers.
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
   * The nested view is found as a single child of this layout; only this one reference is kept for
   * it.
   */
  @NonNull
  public final G2MOrderSummaryLayout orderSummaryLayout;

  @NonNull
  public final TextView tvCargoInformation;

  @NonNull
  public final TextView tvGiftCertificateInformation;

  @NonNull
  public final TextView tvPackageChooseDescription;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null. Argument order
   * must match bind's call, since many neighbouring parameters share TextView or LinearLayout
   * types and a swap would still compile.
   */
  private LayoutG2mPackageChooseAndOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBag, @NonNull ConstraintLayout clPochette,
      @NonNull MaterialCardView cvMain, @NonNull DefaultRadioButton deliveryWithBagCB,
      @NonNull TextView deliveryWithBagPriceTV, @NonNull TextView deliveryWithBagTitleTV,
      @NonNull DefaultRadioButton deliveryWithPochetteCB,
      @NonNull TextView deliveryWithPochettePriceTV,
      @NonNull TextView deliveryWithPochetteTitleTV, @NonNull View divider,
      @NonNull LinearLayout llPackageChoose,
      @NonNull LinearLayout llPackageChooseAdditionalOrderInfo,
      @NonNull LinearLayout llPackageChooseRoot, @NonNull G2MOrderSummaryLayout orderSummaryLayout,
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
    // Returns the cast RelativeLayout, the view to attach to or return from the host.
    return rootView;
  }

  /**
   * No parent is given, so root layout_ attributes are not resolved and the view stays detached
   * until the caller adds getRoot().
   */
  @NonNull
  public static LayoutG2mPackageChooseAndOrderHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mPackageChooseAndOrderHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params with attachToRoot false, so the inflated root itself comes
    // back to be handed to bind.
    View root = inflater.inflate(R.layout.layout_g2m_package_choose_and_order_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mPackageChooseAndOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks past the return to the throw, with id still holding the id that
    // failed. If clBag is found but clPochette is not, id equals R.id.clPochette and the message
    // names that view.
    missingId: {
      id = R.id.clBag;
      // findChildViewById searches below rootView only and returns null when no descendant carries
      // the id.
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
      MaterialCardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.deliveryWithBagCB;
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
      // The cast to G2MOrderSummaryLayout happens on assignment, so a view of another class under
      // this id throws ClassCastException rather than hitting the null check.
      G2MOrderSummaryLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvPackageChooseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageChooseDescription == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast even after all 17
      // lookups succeeded.
      return new LayoutG2mPackageChooseAndOrderHistoryBinding((RelativeLayout) rootView, clBag,
          clPochette, cvMain, deliveryWithBagCB, deliveryWithBagPriceTV, deliveryWithBagTitleTV,
          deliveryWithPochetteCB, deliveryWithPochettePriceTV, deliveryWithPochetteTitleTV, divider,
          llPackageChoose, llPackageChooseAdditionalOrderInfo, llPackageChooseRoot, orderSummaryLayout,
          tvCargoInformation, tvGiftCertificateInformation, tvPackageChooseDescription);
    }
    // getResourceName gives the readable package:type/entry name of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
