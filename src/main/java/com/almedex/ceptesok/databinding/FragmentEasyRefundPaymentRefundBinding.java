/*
 * Binds a LinearLayout-rooted layout with ten children: a completion button, a footer and its
 * shadow, information and summary containers, a RecyclerView of payments, three text views and a
 * bottom divider. Both inflate overloads inflate the layout and pass its root to bind, which looks
 * up the children by ID one after another. Either all ten are found and an instance is built with
 * every field set, or the first miss stops the search and a NullPointerException names it.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentEasyRefundPaymentRefundBinding implements ViewBinding {
  public final DefaultButton btnComplete;

  /**
   * Declared as plain View, so the lookup accepts any view type that carries this ID; the same
   * holds for vDividerBottom.
   */
  public final View footerShadowView;

  public final LinearLayout llFooter;

  public final LinearLayout llInformation;

  public final LinearLayout llSummaryContainer;

  public final RecyclerView rvPayments;

  /**
   * Here tvInformation is a plain TextView, while the deleted-account binding uses the same field
   * name for a DefaultTextView, so the type depends on which binding is in use.
   */
  public final TextView tvInformation;

  public final TextView tvRefundTitle;

  public final TextView tvTotalPrice;

  public final View vDividerBottom;

  private final LinearLayout rootView;

  private FragmentEasyRefundPaymentRefundBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnComplete, @NonNull View footerShadowView,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llInformation,
      @NonNull LinearLayout llSummaryContainer, @NonNull RecyclerView rvPayments,
      @NonNull TextView tvInformation, @NonNull TextView tvRefundTitle,
      @NonNull TextView tvTotalPrice, @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.footerShadowView = footerShadowView;
    this.llFooter = llFooter;
    this.llInformation = llInformation;
    this.llSummaryContainer = llSummaryContainer;
    this.rvPayments = rvPayments;
    this.tvInformation = tvInformation;
    this.tvRefundTitle = tvRefundTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form leaves the root unattached and without layout parameters from a container.
   */
  @NonNull
  public static FragmentEasyRefundPaymentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentEasyRefundPaymentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_easy_refund_payment_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyRefundPaymentRefundBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order and id is set just before each one, so after a break it
    // holds the first missing ID; for example, if llInformation is absent, btnComplete,
    // footerShadowView and llFooter pass, the search stops, and later views such as rvPayments are
    // never looked up.
    missingId: {
      id = R.id.btnComplete;
      DefaultButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.footerShadowView;
      View footerShadowView = ViewBindings.findChildViewById(rootView, id);
      if (footerShadowView == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llInformation;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.llSummaryContainer;
      LinearLayout llSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryContainer == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvRefundTitle;
      TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.vDividerBottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      return new FragmentEasyRefundPaymentRefundBinding((LinearLayout) rootView, btnComplete,
          footerShadowView, llFooter, llInformation, llSummaryContainer, rvPayments, tvInformation,
          tvRefundTitle, tvTotalPrice, vDividerBottom);
    }
    // getResourceName turns the int ID into its package-qualified name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
