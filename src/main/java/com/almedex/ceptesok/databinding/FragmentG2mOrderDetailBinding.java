/*
 * Holds typed references to the views of the fragment_g2m_order_detail layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required view by id in a fixed order and, only when every lookup succeeds, passes
 * them all to the private constructor, which stores them in final fields. If any id is absent,
 * bind stops at the first missing one and throws a NullPointerException naming it, so a returned
 * binding never holds a null view. Callers then reach the views through the public fields and the
 * root through getRoot.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import g2m.view.layout.G2MOrderSummaryLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding stays tied to one inflated tree for its whole life and must be rebuilt if the layout is
 * inflated again.
 */
public final class FragmentG2mOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final, so callers may change a view's state but cannot point a
   * field at another view.
   */
  @NonNull
  public final DefaultButton btnCallStore;

  @NonNull
  public final DefaultButton btnCancelOrder;

  /**
   * Declared as AppCompatButton, while btnState is a plain Button. bind's lookup is cast to the
   * declared class, so the element with this id must be that class or a subclass; otherwise a
   * ClassCastException is thrown at lookup instead of the missing-view error.
   */
  @NonNull
  public final AppCompatButton btnShowOnMap;

  @NonNull
  public final Button btnState;

  /**
   * Both ConstraintLayout fields are required. Removing either id from the layout makes bind throw
   * on every use of this binding.
   */
  @NonNull
  public final ConstraintLayout clDistanceSalesContract;

  @NonNull
  public final ConstraintLayout clShowInvoice;

  /**
   * The eight ImageView fields accept any ImageView subclass under their ids, since the lookup
   * result is only checked against ImageView.
   */
  @NonNull
  public final ImageView ivAdditionalOrderProducts;

  @NonNull
  public final ImageView ivAlternativeProducts;

  @NonNull
  public final ImageView ivDeliveryProducts;

  @NonNull
  public final ImageView ivDistanceSalesContract;

  @NonNull
  public final ImageView ivPostOrderOperationProducts;

  @NonNull
  public final ImageView ivReturnProducts;

  @NonNull
  public final ImageView ivShowInvoice;

  @NonNull
  public final ImageView ivStateLogo;

  /**
   * There are seven LinearLayout fields besides rootView, and each is found by id. rootView is
   * never looked up; it is the view bind receives.
   */
  @NonNull
  public final LinearLayout llAdditionalOrderProducts;

  @NonNull
  public final LinearLayout llAlternativeProducts;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llPostOrderOperationsContent;

  @NonNull
  public final LinearLayout llReturnContent;

  @NonNull
  public final LinearLayout llWinWallet;

  @NonNull
  public final LinearLayout llWinWalletInfo;

  /**
   * Typed as the custom G2MOrderSummaryLayout, so the layout element with this id must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final G2MOrderSummaryLayout orderSummaryLayout;

  /**
   * Seven RecyclerView fields follow. The binding stores only the references and attaches no
   * adapter or layout manager, so each list shows nothing until one is supplied from outside this
   * class.
   */
  @NonNull
  public final RecyclerView rvAdditionalOrderProducts;

  @NonNull
  public final RecyclerView rvAlternativeProducts;

  @NonNull
  public final RecyclerView rvGroupedItems;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final RecyclerView rvPostOrderOperation;

  @NonNull
  public final RecyclerView rvReturns;

  @NonNull
  public final RecyclerView rvShipments;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed DefaultToolbarLayout. The invoices binding uses the same id name toolbar with a
   * different class, so each binding casts the view under that id to its own type.
   */
  @NonNull
  public final DefaultToolbarLayout toolbar;

  /**
   * Text fields are split between plain TextView and DefaultTextView. The five DefaultTextView
   * ones (tvDeliveryAddress, tvInvoiceAddress, tvNotes, tvWinWalletInfo, tvWinWalletText) require
   * that class under their ids.
   */
  @NonNull
  public final TextView tvAdditionalOrderProductsTitle;

  @NonNull
  public final TextView tvAlternativeProductsTitle;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final DefaultTextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryAddressTitle;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDistanceSalesContract;

  @NonNull
  public final DefaultTextView tvInvoiceAddress;

  @NonNull
  public final DefaultTextView tvNotes;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPostOrderOperationTitle;

  @NonNull
  public final TextView tvProductsTitle;

  @NonNull
  public final TextView tvReturnProductsTitle;

  @NonNull
  public final TextView tvShipmentSummary;

  @NonNull
  public final TextView tvShipmentType;

  @NonNull
  public final TextView tvShowInvoice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateDescription;

  @NonNull
  public final DefaultTextView tvWinWalletInfo;

  @NonNull
  public final DefaultTextView tvWinWalletText;

  /**
   * Arguments are matched by position to the fields in declaration order. Many share a type, so
   * swapping two of the same type in the call from bind would compile yet wire the wrong views.
   */
  private FragmentG2mOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnCallStore, @NonNull DefaultButton btnCancelOrder,
      @NonNull AppCompatButton btnShowOnMap, @NonNull Button btnState,
      @NonNull ConstraintLayout clDistanceSalesContract, @NonNull ConstraintLayout clShowInvoice,
      @NonNull ImageView ivAdditionalOrderProducts, @NonNull ImageView ivAlternativeProducts,
      @NonNull ImageView ivDeliveryProducts, @NonNull ImageView ivDistanceSalesContract,
      @NonNull ImageView ivPostOrderOperationProducts, @NonNull ImageView ivReturnProducts,
      @NonNull ImageView ivShowInvoice, @NonNull ImageView ivStateLogo,
      @NonNull LinearLayout llAdditionalOrderProducts, @NonNull LinearLayout llAlternativeProducts,
      @NonNull LinearLayout llNotes, @NonNull LinearLayout llPostOrderOperationsContent,
      @NonNull LinearLayout llReturnContent, @NonNull LinearLayout llWinWallet,
      @NonNull LinearLayout llWinWalletInfo, @NonNull G2MOrderSummaryLayout orderSummaryLayout,
      @NonNull RecyclerView rvAdditionalOrderProducts,
      @NonNull RecyclerView rvAlternativeProducts, @NonNull RecyclerView rvGroupedItems,
      @NonNull RecyclerView rvPayments, @NonNull RecyclerView rvPostOrderOperation,
      @NonNull RecyclerView rvReturns, @NonNull RecyclerView rvShipments,
      @NonNull NestedScrollView scrollView, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvAdditionalOrderProductsTitle,
      @NonNull TextView tvAlternativeProductsTitle, @NonNull TextView tvCreatedAt,
      @NonNull DefaultTextView tvDeliveryAddress, @NonNull TextView tvDeliveryAddressTitle,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDistanceSalesContract,
      @NonNull DefaultTextView tvInvoiceAddress, @NonNull DefaultTextView tvNotes,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPostOrderOperationTitle,
      @NonNull TextView tvProductsTitle, @NonNull TextView tvReturnProductsTitle,
      @NonNull TextView tvShipmentSummary, @NonNull TextView tvShipmentType,
      @NonNull TextView tvShowInvoice, @NonNull TextView tvState,
      @NonNull TextView tvStateDescription, @NonNull DefaultTextView tvWinWalletInfo,
      @NonNull DefaultTextView tvWinWalletText) {
    // Only stores references; no view is inspected or modified, so building a binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.btnCallStore = btnCallStore;
    this.btnCancelOrder = btnCancelOrder;
    this.btnShowOnMap = btnShowOnMap;
    this.btnState = btnState;
    this.clDistanceSalesContract = clDistanceSalesContract;
    this.clShowInvoice = clShowInvoice;
    this.ivAdditionalOrderProducts = ivAdditionalOrderProducts;
    this.ivAlternativeProducts = ivAlternativeProducts;
    this.ivDeliveryProducts = ivDeliveryProducts;
    this.ivDistanceSalesContract = ivDistanceSalesContract;
    this.ivPostOrderOperationProducts = ivPostOrderOperationProducts;
    this.ivReturnProducts = ivReturnProducts;
    this.ivShowInvoice = ivShowInvoice;
    this.ivStateLogo = ivStateLogo;
    this.llAdditionalOrderProducts = llAdditionalOrderProducts;
    this.llAlternativeProducts = llAlternativeProducts;
    this.llNotes = llNotes;
    this.llPostOrderOperationsContent = llPostOrderOperationsContent;
    this.llReturnContent = llReturnContent;
    this.llWinWallet = llWinWallet;
    this.llWinWalletInfo = llWinWalletInfo;
    this.orderSummaryLayout = orderSummaryLayout;
    this.rvAdditionalOrderProducts = rvAdditionalOrderProducts;
    this.rvAlternativeProducts = rvAlternativeProducts;
    this.rvGroupedItems = rvGroupedItems;
    this.rvPayments = rvPayments;
    this.rvPostOrderOperation = rvPostOrderOperation;
    this.rvReturns = rvReturns;
    this.rvShipments = rvShipments;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAdditionalOrderProductsTitle = tvAdditionalOrderProductsTitle;
    this.tvAlternativeProductsTitle = tvAlternativeProductsTitle;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAddressTitle = tvDeliveryAddressTitle;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDistanceSalesContract = tvDistanceSalesContract;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvNotes = tvNotes;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPostOrderOperationTitle = tvPostOrderOperationTitle;
    this.tvProductsTitle = tvProductsTitle;
    this.tvReturnProductsTitle = tvReturnProductsTitle;
    this.tvShipmentSummary = tvShipmentSummary;
    this.tvShipmentType = tvShipmentType;
    this.tvShowInvoice = tvShowInvoice;
    this.tvState = tvState;
    this.tvStateDescription = tvStateDescription;
    this.tvWinWalletInfo = tvWinWalletInfo;
    this.tvWinWalletText = tvWinWalletText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, letting callers use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and must be added to a
   * hierarchy by the caller. With no parent, LayoutInflater also does not turn the root's layout_
   * attributes into layout params.
   */
  @NonNull
  public static FragmentG2mOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root, and bind needs the layout's own root. The parent
    // is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.fragment_g2m_order_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id; the root itself must be a LinearLayout
   * for the final cast. Nothing is inflated or attached here, so bind can also wrap a tree
   * inflated elsewhere.
   */
  @NonNull
  public static FragmentG2mOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // A labeled block: each break missingId jumps past the return to the error code below, leaving
    // id at the failing lookup. Control can only leave the block by a break or by the return at
    // its end.
    missingId: {
      // id is set before each lookup, not after, so on a null result it already names the failing
      // view. For example, if btnCallStore is found but btnCancelOrder is not, the break happens
      // while id equals R.id.btnCancelOrder.
      id = R.id.btnCallStore;
      // findChildViewById searches the descendants of rootView; a null result means no view in the
      // tree has this id.
      DefaultButton btnCallStore = ViewBindings.findChildViewById(rootView, id);
      if (btnCallStore == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      DefaultButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnShowOnMap;
      AppCompatButton btnShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOnMap == null) {
        break missingId;
      }

      id = R.id.btnState;
      Button btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.clDistanceSalesContract;
      ConstraintLayout clDistanceSalesContract = ViewBindings.findChildViewById(rootView, id);
      if (clDistanceSalesContract == null) {
        break missingId;
      }

      id = R.id.clShowInvoice;
      ConstraintLayout clShowInvoice = ViewBindings.findChildViewById(rootView, id);
      if (clShowInvoice == null) {
        break missingId;
      }

      // Checks run in field declaration order, so when several ids are absent only the first in
      // this order is reported. For example, with ivDeliveryProducts and tvNotes both gone, the
      // error names ivDeliveryProducts.
      id = R.id.ivAdditionalOrderProducts;
      ImageView ivAdditionalOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalOrderProducts == null) {
        break missingId;
      }

      id = R.id.ivAlternativeProducts;
      ImageView ivAlternativeProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivAlternativeProducts == null) {
        break missingId;
      }

      id = R.id.ivDeliveryProducts;
      ImageView ivDeliveryProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryProducts == null) {
        break missingId;
      }

      id = R.id.ivDistanceSalesContract;
      ImageView ivDistanceSalesContract = ViewBindings.findChildViewById(rootView, id);
      if (ivDistanceSalesContract == null) {
        break missingId;
      }

      id = R.id.ivPostOrderOperationProducts;
      ImageView ivPostOrderOperationProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivPostOrderOperationProducts == null) {
        break missingId;
      }

      id = R.id.ivReturnProducts;
      ImageView ivReturnProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnProducts == null) {
        break missingId;
      }

      id = R.id.ivShowInvoice;
      ImageView ivShowInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInvoice == null) {
        break missingId;
      }

      id = R.id.ivStateLogo;
      ImageView ivStateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStateLogo == null) {
        break missingId;
      }

      id = R.id.llAdditionalOrderProducts;
      LinearLayout llAdditionalOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalOrderProducts == null) {
        break missingId;
      }

      id = R.id.llAlternativeProducts;
      LinearLayout llAlternativeProducts = ViewBindings.findChildViewById(rootView, id);
      if (llAlternativeProducts == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.llPostOrderOperationsContent;
      LinearLayout llPostOrderOperationsContent = ViewBindings.findChildViewById(rootView, id);
      if (llPostOrderOperationsContent == null) {
        break missingId;
      }

      id = R.id.llReturnContent;
      LinearLayout llReturnContent = ViewBindings.findChildViewById(rootView, id);
      if (llReturnContent == null) {
        break missingId;
      }

      id = R.id.llWinWallet;
      LinearLayout llWinWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWinWallet == null) {
        break missingId;
      }

      id = R.id.llWinWalletInfo;
      LinearLayout llWinWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWinWalletInfo == null) {
        break missingId;
      }

      // Assigning the result to a G2MOrderSummaryLayout variable forces a cast. A view of another
      // class here throws ClassCastException, not the missing-view NullPointerException.
      id = R.id.orderSummaryLayout;
      G2MOrderSummaryLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.rvAdditionalOrderProducts;
      RecyclerView rvAdditionalOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalOrderProducts == null) {
        break missingId;
      }

      id = R.id.rvAlternativeProducts;
      RecyclerView rvAlternativeProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvAlternativeProducts == null) {
        break missingId;
      }

      id = R.id.rvGroupedItems;
      RecyclerView rvGroupedItems = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupedItems == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.rvPostOrderOperation;
      RecyclerView rvPostOrderOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvPostOrderOperation == null) {
        break missingId;
      }

      id = R.id.rvReturns;
      RecyclerView rvReturns = ViewBindings.findChildViewById(rootView, id);
      if (rvReturns == null) {
        break missingId;
      }

      id = R.id.rvShipments;
      RecyclerView rvShipments = ViewBindings.findChildViewById(rootView, id);
      if (rvShipments == null) {
        break missingId;
      }

      // Lookups search by id through the whole tree, so views nested inside scrollView are found
      // the same way as its siblings.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdditionalOrderProductsTitle;
      TextView tvAdditionalOrderProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalOrderProductsTitle == null) {
        break missingId;
      }

      id = R.id.tvAlternativeProductsTitle;
      TextView tvAlternativeProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeProductsTitle == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      DefaultTextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddressTitle;
      TextView tvDeliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDistanceSalesContract;
      TextView tvDistanceSalesContract = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceSalesContract == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAddress;
      DefaultTextView tvInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      DefaultTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPostOrderOperationTitle;
      TextView tvPostOrderOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOrderOperationTitle == null) {
        break missingId;
      }

      id = R.id.tvProductsTitle;
      TextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      id = R.id.tvReturnProductsTitle;
      TextView tvReturnProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnProductsTitle == null) {
        break missingId;
      }

      id = R.id.tvShipmentSummary;
      TextView tvShipmentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentSummary == null) {
        break missingId;
      }

      id = R.id.tvShipmentType;
      TextView tvShipmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentType == null) {
        break missingId;
      }

      id = R.id.tvShowInvoice;
      TextView tvShowInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInvoice == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateDescription;
      TextView tvStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDescription == null) {
        break missingId;
      }

      id = R.id.tvWinWalletInfo;
      DefaultTextView tvWinWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWinWalletInfo == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds is the binding built.
      id = R.id.tvWinWalletText;
      DefaultTextView tvWinWalletText = ViewBindings.findChildViewById(rootView, id);
      if (tvWinWalletText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView throws
      // ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentG2mOrderDetailBinding((LinearLayout) rootView, btnCallStore,
          btnCancelOrder, btnShowOnMap, btnState, clDistanceSalesContract, clShowInvoice,
          ivAdditionalOrderProducts, ivAlternativeProducts, ivDeliveryProducts,
          ivDistanceSalesContract, ivPostOrderOperationProducts, ivReturnProducts, ivShowInvoice,
          ivStateLogo, llAdditionalOrderProducts, llAlternativeProducts, llNotes,
          llPostOrderOperationsContent, llReturnContent, llWinWallet, llWinWalletInfo,
          orderSummaryLayout, rvAdditionalOrderProducts, rvAlternativeProducts, rvGroupedItems,
          rvPayments, rvPostOrderOperation, rvReturns, rvShipments, scrollView, toolbar,
          tvAdditionalOrderProductsTitle, tvAlternativeProductsTitle, tvCreatedAt,
          tvDeliveryAddress, tvDeliveryAddressTitle, tvDeliveryDate, tvDistanceSalesContract,
          tvInvoiceAddress, tvNotes, tvOrderNumber, tvPostOrderOperationTitle, tvProductsTitle,
          tvReturnProductsTitle, tvShipmentSummary, tvShipmentType, tvShowInvoice, tvState,
          tvStateDescription, tvWinWalletInfo, tvWinWalletText);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name appended by concat; the caller gets no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
