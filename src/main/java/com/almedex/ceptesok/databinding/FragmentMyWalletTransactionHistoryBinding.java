/*
 * Binds the wallet transaction-history layout, rooted in a LinearLayout, to typed fields for its
 * eight required children: three LinearLayouts, a RecyclerView, two AppCompatTextViews and two
 * TextViews. Inflate always inflates without attaching, optionally adds the root to the parent,
 * and then calls bind. Bind checks the children in declaration order and throws naming the first
 * absent ID, so callers get either a fully populated object or an exception. The binding only
 * holds references; it sets no text, visibility, adapter or listener.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class FragmentMyWalletTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEarningsSummary;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llOptionRange;

  /**
   * Only the view reference is held; no adapter or layout manager is attached here, so the code
   * that owns the binding has to set them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCurrentMonthEarnings;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvLast12MonthsEarnings;

  @NonNull
  public final TextView tvOptionRange;

  /**
   * The root and the next three parameters are all LinearLayouts, and two pairs share
   * AppCompatTextView and TextView, so keep this order in sync with bind's call, because swapped
   * arguments would still compile.
   */
  private FragmentMyWalletTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEarningsSummary, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llOptionRange, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCurrentMonthEarnings, @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvLast12MonthsEarnings, @NonNull TextView tvOptionRange) {
    this.rootView = rootView;
    this.llEarningsSummary = llEarningsSummary;
    this.llEmpty = llEmpty;
    this.llOptionRange = llOptionRange;
    this.recyclerView = recyclerView;
    this.tvCurrentMonthEarnings = tvCurrentMonthEarnings;
    this.tvEmpty = tvEmpty;
    this.tvLast12MonthsEarnings = tvLast12MonthsEarnings;
    this.tvOptionRange = tvOptionRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWalletTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unresolved; pass a parent
    // through the longer overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWalletTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done here, so inflate returns the new LinearLayout root itself rather
    // than the parent, which keeps the later cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_my_wallet_transaction_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the root of this layout: lookups search beneath it, and the constructor
   * call casts it to LinearLayout.
   */
  @NonNull
  public static FragmentMyWalletTransactionHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llEarningsSummary;
      LinearLayout llEarningsSummary = ViewBindings.findChildViewById(rootView, id);
      if (llEarningsSummary == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llOptionRange;
      LinearLayout llOptionRange = ViewBindings.findChildViewById(rootView, id);
      if (llOptionRange == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is cast to RecyclerView on assignment, so a view with this ID but a different
      // class throws ClassCastException here instead of falling through to the missing-ID error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonthEarnings;
      AppCompatTextView tvCurrentMonthEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthEarnings == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLast12MonthsEarnings;
      AppCompatTextView tvLast12MonthsEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvLast12MonthsEarnings == null) {
        break missingId;
      }

      id = R.id.tvOptionRange;
      TextView tvOptionRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionRange == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all eight lookups, so a layout whose root element is not
      // a LinearLayout fails here with a ClassCastException.
      return new FragmentMyWalletTransactionHistoryBinding((LinearLayout) rootView,
          llEarningsSummary, llEmpty, llOptionRange, recyclerView, tvCurrentMonthEarnings, tvEmpty,
          tvLast12MonthsEarnings, tvOptionRange);
    }
    // For example, if tvEmpty is missing, the first five lookups pass, id stays R.id.tvEmpty, and
    // the message ends in id/tvEmpty; any later children that are also missing are not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
