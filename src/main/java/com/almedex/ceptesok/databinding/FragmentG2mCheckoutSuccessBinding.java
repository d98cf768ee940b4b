/*
 * Gives typed access to the checkout success layout, a LinearLayout root with 22 required child
 * views: a toolbar, order number and approval text, delivery, invoice and payment sections with
 * titles and values, an order summary, a payments list, map and order detail buttons, and a wallet
 * card with its info rows. inflate builds the tree and calls bind, which resolves each child by id
 * in a fixed order, casts it to its field's class and builds the binding only once all of them are
 * found. The first lookup that fails stops binding with an exception naming that id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import g2m.view.layout.G2MOrderSummaryLayout;
import g2m.view.layout.toolbar.G2MCheckoutSuccessToolbarLayout;

public final class FragmentG2mCheckoutSuccessBinding implements ViewBinding {
  /**
   * Stored as LinearLayout so getRoot returns that type directly; it is not one of the 22
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnDisplayOrderDetail;

  /**
   * Typed AppCompatButton while btnDisplayOrderDetail is DefaultButton; each cast in bind has to
   * match the class the layout declares for that id.
   */
  @NonNull
  public final AppCompatButton btnShowOnMap;

  /**
   * The wallet card and both wallet layouts are required fields: even when the screen shows no
   * wallet content, the layout must still contain these views, because bind fails on any absent
   * one.
   */
  @NonNull
  public final CardView cvWinWallet;

  @NonNull
  public final LinearLayout llAdditionalOrderOrderNumberInformation;

  @NonNull
  public final LinearLayout llWinWallet;

  @NonNull
  public final LinearLayout llWinWalletInfo;

  @NonNull
  public final G2MOrderSummaryLayout orderSummaryLayout;

  /**
   * The binding hands this list over exactly as inflated; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final G2MCheckoutSuccessToolbarLayout toolbar;

  /**
   * Titles such as this one are typed TextView while several value fields are DefaultTextView;
   * changing a view's class in the layout means changing both the field type and its cast in bind.
   */
  @NonNull
  public final TextView tvCheckoutSuccessApprovedText;

  @NonNull
  public final DefaultTextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryAddressTitle;

  @NonNull
  public final TextView tvDeliveryInfoTitle;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final DefaultTextView tvInvoiceAddress;

  @NonNull
  public final TextView tvInvoiceAddressTitle;

  @NonNull
  public final TextView tvInvoiceInfoTitle;

  @NonNull
  public final DefaultTextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentInfoTitle;

  @NonNull
  public final TextView tvShipmentTypeName;

  @NonNull
  public final DefaultTextView tvWinWalletInfo;

  @NonNull
  public final DefaultTextView tvWinWalletText;

  private FragmentG2mCheckoutSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnDisplayOrderDetail, @NonNull AppCompatButton btnShowOnMap,
      @NonNull CardView cvWinWallet, @NonNull LinearLayout llAdditionalOrderOrderNumberInformation,
      @NonNull LinearLayout llWinWallet, @NonNull LinearLayout llWinWalletInfo,
      @NonNull G2MOrderSummaryLayout orderSummaryLayout, @NonNull RecyclerView rvPayments,
      @NonNull G2MCheckoutSuccessToolbarLayout toolbar,
      @NonNull TextView tvCheckoutSuccessApprovedText, @NonNull DefaultTextView tvDeliveryAddress,
      @NonNull TextView tvDeliveryAddressTitle, @NonNull TextView tvDeliveryInfoTitle,
      @NonNull TextView tvDeliveryTime, @NonNull DefaultTextView tvInvoiceAddress,
      @NonNull TextView tvInvoiceAddressTitle, @NonNull TextView tvInvoiceInfoTitle,
      @NonNull DefaultTextView tvOrderNumber, @NonNull TextView tvPaymentInfoTitle,
      @NonNull TextView tvShipmentTypeName, @NonNull DefaultTextView tvWinWalletInfo,
      @NonNull DefaultTextView tvWinWalletText) {
    this.rootView = rootView;
    this.btnDisplayOrderDetail = btnDisplayOrderDetail;
    this.btnShowOnMap = btnShowOnMap;
    this.cvWinWallet = cvWinWallet;
    this.llAdditionalOrderOrderNumberInformation = llAdditionalOrderOrderNumberInformation;
    this.llWinWallet = llWinWallet;
    this.llWinWalletInfo = llWinWalletInfo;
    this.orderSummaryLayout = orderSummaryLayout;
    this.rvPayments = rvPayments;
    this.toolbar = toolbar;
    this.tvCheckoutSuccessApprovedText = tvCheckoutSuccessApprovedText;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAddressTitle = tvDeliveryAddressTitle;
    this.tvDeliveryInfoTitle = tvDeliveryInfoTitle;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvInvoiceAddressTitle = tvInvoiceAddressTitle;
    this.tvInvoiceInfoTitle = tvInvoiceInfoTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentInfoTitle = tvPaymentInfoTitle;
    this.tvShipmentTypeName = tvShipmentTypeName;
    this.tvWinWalletInfo = tvWinWalletInfo;
    this.tvWinWalletText = tvWinWalletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentG2mCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when a parent is given: the parent only supplies layout
    // params, and inflate returns the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_g2m_checkout_success, parent, false);
    // Attaching by hand needs a non-null parent; addView on null would throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mCheckoutSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; id holds the id of the lookup
    // just tried, so the message names exactly that view.
    missingId: {
      id = R.id.btnDisplayOrderDetail;
      // Lookups run in this order; with both btnDisplayOrderDetail and tvWinWalletText missing,
      // only btnDisplayOrderDetail is reported, and tvWinWalletText only shows up once the first
      // is restored.
      DefaultButton btnDisplayOrderDetail = (DefaultButton) ViewBindings.findChildViewById(rootView, R.id.btnDisplayOrderDetail);
      if (btnDisplayOrderDetail == null) {
        break missingId;
      }

      id = R.id.btnShowOnMap;
      AppCompatButton btnShowOnMap = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnShowOnMap);
      if (btnShowOnMap == null) {
        break missingId;
      }

      id = R.id.cvWinWallet;
      // Views set to GONE or INVISIBLE are still found, so hiding the wallet card in the layout
      // does not break binding; removing it does.
      CardView cvWinWallet = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvWinWallet);
      if (cvWinWallet == null) {
        break missingId;
      }

      id = R.id.llAdditionalOrderOrderNumberInformation;
      LinearLayout llAdditionalOrderOrderNumberInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAdditionalOrderOrderNumberInformation);
      if (llAdditionalOrderOrderNumberInformation == null) {
        break missingId;
      }

      id = R.id.llWinWallet;
      LinearLayout llWinWallet = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llWinWallet);
      if (llWinWallet == null) {
        break missingId;
      }

      id = R.id.llWinWalletInfo;
      LinearLayout llWinWalletInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llWinWalletInfo);
      if (llWinWalletInfo == null) {
        break missingId;
      }

      id = R.id.orderSummaryLayout;
      G2MOrderSummaryLayout orderSummaryLayout = (G2MOrderSummaryLayout) ViewBindings.findChildViewById(rootView, R.id.orderSummaryLayout);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPayments);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is a single app-wide id; in this layout the view under it must be a
      // G2MCheckoutSuccessToolbarLayout or the cast throws ClassCastException.
      G2MCheckoutSuccessToolbarLayout toolbar = (G2MCheckoutSuccessToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCheckoutSuccessApprovedText;
      TextView tvCheckoutSuccessApprovedText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCheckoutSuccessApprovedText);
      if (tvCheckoutSuccessApprovedText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      DefaultTextView tvDeliveryAddress = (DefaultTextView) ViewBindings.findChildViewById(rootView, R.id.tvDeliveryAddress);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddressTitle;
      TextView tvDeliveryAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeliveryAddressTitle);
      if (tvDeliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfoTitle;
      TextView tvDeliveryInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeliveryInfoTitle);
      if (tvDeliveryInfoTitle == null) {
        break missingId;
      }

      // If tvDeliveryTime is absent, the 13 lookups before it have passed, id equals
      // R.id.tvDeliveryTime at the break, and the thrown message ends in
      // "<package>:id/tvDeliveryTime".
      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeliveryTime);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAddress;
      DefaultTextView tvInvoiceAddress = (DefaultTextView) ViewBindings.findChildViewById(rootView, R.id.tvInvoiceAddress);
      if (tvInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAddressTitle;
      TextView tvInvoiceAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInvoiceAddressTitle);
      if (tvInvoiceAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvInvoiceInfoTitle;
      TextView tvInvoiceInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInvoiceInfoTitle);
      if (tvInvoiceInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      DefaultTextView tvOrderNumber = (DefaultTextView) ViewBindings.findChildViewById(rootView, R.id.tvOrderNumber);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentInfoTitle;
      TextView tvPaymentInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPaymentInfoTitle);
      if (tvPaymentInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvShipmentTypeName;
      TextView tvShipmentTypeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShipmentTypeName);
      if (tvShipmentTypeName == null) {
        break missingId;
      }

      id = R.id.tvWinWalletInfo;
      DefaultTextView tvWinWalletInfo = (DefaultTextView) ViewBindings.findChildViewById(rootView, R.id.tvWinWalletInfo);
      if (tvWinWalletInfo == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 22 required views are present.
      id = R.id.tvWinWalletText;
      DefaultTextView tvWinWalletText = (DefaultTextView) ViewBindings.findChildViewById(rootView, R.id.tvWinWalletText);
      if (tvWinWalletText == null) {
        break missingId;
      }

      // The root cast runs only after all 22 children are found, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view message.
      return new FragmentG2mCheckoutSuccessBinding((LinearLayout) rootView, btnDisplayOrderDetail,
          btnShowOnMap, cvWinWallet, llAdditionalOrderOrderNumberInformation, llWinWallet,
          llWinWalletInfo, orderSummaryLayout, rvPayments, toolbar,
          tvCheckoutSuccessApprovedText, tvDeliveryAddress, tvDeliveryAddressTitle,
          tvDeliveryInfoTitle, tvDeliveryTime, tvInvoiceAddress, tvInvoiceAddressTitle,
          tvInvoiceInfoTitle, tvOrderNumber, tvPaymentInfoTitle, tvShipmentTypeName,
          tvWinWalletInfo, tvWinWalletText);
    }
    // Turns the id saved before the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException carrying that name, so bind
    // declares no checked exceptions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
