/*
 * Binds the checkout-success layout: its root LinearLayout, twenty-four directly found child views
 * and one nested banner binding become final fields for the fragment to fill. inflate inflates
 * fragment_checkout_success and hands the root to bind, and bind can also be called on a view that
 * is already inflated. bind checks each id in the order the fields are declared and breaks out of
 * its labeled block at the first missing one. It reaches the private constructor only when every
 * view, including the banner's root, was found.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.OrderSummaryLayout;
import com.almedex.ceptesok.view.layout.toolbar.CheckoutSuccessToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCheckoutSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnAdditionalOrder;

  @NonNull
  public final DefaultButton btnDisplayOrderDetail;

  /**
   * Typed as AppCompatButton rather than DefaultButton like the other two buttons; bind casts to
   * exactly this type, so the view the layout creates for this id must be assignable to it.
   */
  @NonNull
  public final AppCompatButton btnShowOnMap;

  /**
   * flFeeInfoContainer and llFeeInfoContainer are separate views with separate ids, one a
   * FrameLayout and one a LinearLayout; each cast in bind must match the class the layout creates
   * for that id.
   */
  @NonNull
  public final FrameLayout flFeeInfoContainer;

  @NonNull
  public final LinearLayout llAdditionalOrderOrderNumberInformation;

  @NonNull
  public final LinearLayout llFeeInfoContainer;

  @NonNull
  public final LinearLayout llWinWalletInfo;

  /**
   * A custom layout class; bind casts to it directly and does no lookup into its children.
   */
  @NonNull
  public final OrderSummaryLayout orderSummaryLayout;

  @NonNull
  public final RecyclerView rvPayments;

  /**
   * The same R.id.toolbar name is cast here to CheckoutSuccessToolbarLayout, so in this layout
   * that id must belong to a view of that class.
   */
  @NonNull
  public final CheckoutSuccessToolbarLayout toolbar;

  /**
   * The fields mix plain TextView and DefaultTextView. Each declared type decides the cast in
   * bind, so a view whose class does not fit its field makes bind throw ClassCastException.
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
  public final DefaultTextView tvFeeInfo;

  @NonNull
  public final TextView tvFeeInfoTitle;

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

  /**
   * Holds a nested binding, not a View: bind finds the banner's root by id and passes it to
   * LayoutWinCashbackBannerBinding.bind, and the banner's children are then reached through this
   * object.
   */
  @NonNull
  public final LayoutWinCashbackBannerBinding winCashbackBanner;

  /**
   * Private, so instances come only from bind after every lookup succeeded; the parameter order
   * must match the argument list at the end of bind.
   */
  private FragmentCheckoutSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnAdditionalOrder, @NonNull DefaultButton btnDisplayOrderDetail,
      @NonNull AppCompatButton btnShowOnMap, @NonNull FrameLayout flFeeInfoContainer,
      @NonNull LinearLayout llAdditionalOrderOrderNumberInformation,
      @NonNull LinearLayout llFeeInfoContainer, @NonNull LinearLayout llWinWalletInfo,
      @NonNull OrderSummaryLayout orderSummaryLayout, @NonNull RecyclerView rvPayments,
      @NonNull CheckoutSuccessToolbarLayout toolbar,
      @NonNull TextView tvCheckoutSuccessApprovedText,
      @NonNull DefaultTextView tvDeliveryAddress, @NonNull TextView tvDeliveryAddressTitle,
      @NonNull TextView tvDeliveryInfoTitle, @NonNull TextView tvDeliveryTime,
      @NonNull DefaultTextView tvFeeInfo, @NonNull TextView tvFeeInfoTitle,
      @NonNull DefaultTextView tvInvoiceAddress, @NonNull TextView tvInvoiceAddressTitle,
      @NonNull TextView tvInvoiceInfoTitle, @NonNull DefaultTextView tvOrderNumber,
      @NonNull TextView tvPaymentInfoTitle, @NonNull TextView tvShipmentTypeName,
      @NonNull DefaultTextView tvWinWalletInfo, @NonNull LayoutWinCashbackBannerBinding winCashbackBanner) {
    this.rootView = rootView;
    this.btnAdditionalOrder = btnAdditionalOrder;
    this.btnDisplayOrderDetail = btnDisplayOrderDetail;
    this.btnShowOnMap = btnShowOnMap;
    this.flFeeInfoContainer = flFeeInfoContainer;
    this.llAdditionalOrderOrderNumberInformation = llAdditionalOrderOrderNumberInformation;
    this.llFeeInfoContainer = llFeeInfoContainer;
    this.llWinWalletInfo = llWinWalletInfo;
    this.orderSummaryLayout = orderSummaryLayout;
    this.rvPayments = rvPayments;
    this.toolbar = toolbar;
    this.tvCheckoutSuccessApprovedText = tvCheckoutSuccessApprovedText;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAddressTitle = tvDeliveryAddressTitle;
    this.tvDeliveryInfoTitle = tvDeliveryInfoTitle;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFeeInfo = tvFeeInfo;
    this.tvFeeInfoTitle = tvFeeInfoTitle;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvInvoiceAddressTitle = tvInvoiceAddressTitle;
    this.tvInvoiceInfoTitle = tvInvoiceInfoTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentInfoTitle = tvPaymentInfoTitle;
    this.tvShipmentTypeName = tvShipmentTypeName;
    this.tvWinWalletInfo = tvWinWalletInfo;
    this.winCashbackBanner = winCashbackBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, which the caller must add to
    // the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_checkout_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the failing lookup. For example, if tvFeeInfo
    // and tvOrderNumber are both absent, tvFeeInfo is checked first and is the one reported.
    missingId: {
      id = R.id.btnAdditionalOrder;
      // The lookup result is cast before the null check, so a view of the wrong class under this
      // id throws ClassCastException instead of the missing-id error.
      DefaultButton btnAdditionalOrder = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdditionalOrder == null) {
        break missingId;
      }

      id = R.id.btnDisplayOrderDetail;
      DefaultButton btnDisplayOrderDetail = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDisplayOrderDetail == null) {
        break missingId;
      }

      id = R.id.btnShowOnMap;
      AppCompatButton btnShowOnMap = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowOnMap == null) {
        break missingId;
      }

      id = R.id.flFeeInfoContainer;
      FrameLayout flFeeInfoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFeeInfoContainer == null) {
        break missingId;
      }

      id = R.id.llAdditionalOrderOrderNumberInformation;
      LinearLayout llAdditionalOrderOrderNumberInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalOrderOrderNumberInformation == null) {
        break missingId;
      }

      id = R.id.llFeeInfoContainer;
      LinearLayout llFeeInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeeInfoContainer == null) {
        break missingId;
      }

      id = R.id.llWinWalletInfo;
      LinearLayout llWinWalletInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWinWalletInfo == null) {
        break missingId;
      }

      id = R.id.orderSummaryLayout;
      OrderSummaryLayout orderSummaryLayout = (OrderSummaryLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CheckoutSuccessToolbarLayout toolbar = (CheckoutSuccessToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCheckoutSuccessApprovedText;
      TextView tvCheckoutSuccessApprovedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSuccessApprovedText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      DefaultTextView tvDeliveryAddress = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddressTitle;
      TextView tvDeliveryAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfoTitle;
      TextView tvDeliveryInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvFeeInfo;
      DefaultTextView tvFeeInfo = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeInfo == null) {
        break missingId;
      }

      id = R.id.tvFeeInfoTitle;
      TextView tvFeeInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAddress;
      DefaultTextView tvInvoiceAddress = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAddressTitle;
      TextView tvInvoiceAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvInvoiceInfoTitle;
      TextView tvInvoiceInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      DefaultTextView tvOrderNumber = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentInfoTitle;
      TextView tvPaymentInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvShipmentTypeName;
      TextView tvShipmentTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentTypeName == null) {
        break missingId;
      }

      id = R.id.tvWinWalletInfo;
      DefaultTextView tvWinWalletInfo = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinWalletInfo == null) {
        break missingId;
      }

      id = R.id.winCashbackBanner;
      // Fetched as a plain View with no cast because the nested binding built from it, not the
      // view itself, is what gets stored.
      View winCashbackBanner = ViewBindings.findChildViewById(rootView, id);
      if (winCashbackBanner == null) {
        break missingId;
      }
      // Runs the banner binding's own bind on this view. It happens only after all direct children
      // were found, so a missing direct child is reported before anything from the banner.
      LayoutWinCashbackBannerBinding binding_winCashbackBanner = LayoutWinCashbackBannerBinding.bind(winCashbackBanner);

      // The root is cast to LinearLayout only here, so a root of another class passes all lookups
      // and then fails with ClassCastException.
      return new FragmentCheckoutSuccessBinding((LinearLayout) rootView, btnAdditionalOrder,
          btnDisplayOrderDetail, btnShowOnMap, flFeeInfoContainer,
          llAdditionalOrderOrderNumberInformation, llFeeInfoContainer, llWinWalletInfo,
          orderSummaryLayout, rvPayments, toolbar, tvCheckoutSuccessApprovedText,
          tvDeliveryAddress, tvDeliveryAddressTitle, tvDeliveryInfoTitle, tvDeliveryTime,
          tvFeeInfo, tvFeeInfoTitle, tvInvoiceAddress, tvInvoiceAddressTitle, tvInvoiceInfoTitle,
          tvOrderNumber, tvPaymentInfoTitle, tvShipmentTypeName, tvWinWalletInfo,
          binding_winCashbackBanner);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the exception
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
