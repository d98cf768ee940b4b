/*
 * Holds typed references to the views of the win cards layout, whose root is a LinearLayout. Both
 * inflate overloads end in bind. bind looks up eight children in order and throws naming the first
 * absent one, so a returned binding never has a null field. No public field holds the root; it is
 * reachable only through getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class LayoutDashboardWinCardsBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned typed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatTextView here, while the market toolbar binding holds a LinearLayout under the
   * same btnLoadWin id, so code handling either field must use the type of its own binding.
   */
  @NonNull
  public final AppCompatTextView btnLoadWin;

  @NonNull
  public final CardView cvWinImage;

  @NonNull
  public final ImageView ivWinIcon;

  @NonNull
  public final ImageView ivWinImage;

  @NonNull
  public final ConstraintLayout rlWallet;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWinLabel;

  @NonNull
  public final View viewShimmer;

  private LayoutDashboardWinCardsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnLoadWin, @NonNull CardView cvWinImage,
      @NonNull ImageView ivWinIcon, @NonNull ImageView ivWinImage,
      @NonNull ConstraintLayout rlWallet, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWinLabel, @NonNull View viewShimmer) {
    this.rootView = rootView;
    this.btnLoadWin = btnLoadWin;
    this.cvWinImage = cvWinImage;
    this.ivWinIcon = ivWinIcon;
    this.ivWinImage = ivWinImage;
    this.rlWallet = rlWallet;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWinLabel = tvWinLabel;
    this.viewShimmer = viewShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardWinCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardWinCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return this layout's root;
    // addView then runs only when asked for and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dashboard_win_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardWinCardsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.btnLoadWin;
      AppCompatTextView btnLoadWin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWin == null) {
        break missingId;
      }

      id = R.id.cvWinImage;
      CardView cvWinImage = ViewBindings.findChildViewById(rootView, id);
      if (cvWinImage == null) {
        break missingId;
      }

      id = R.id.ivWinIcon;
      ImageView ivWinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWinIcon == null) {
        break missingId;
      }

      id = R.id.ivWinImage;
      ImageView ivWinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWinImage == null) {
        break missingId;
      }

      id = R.id.rlWallet;
      ConstraintLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvWinLabel;
      TextView tvWinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLabel == null) {
        break missingId;
      }

      // view_shimmer is the resource name; the field is viewShimmer.
      id = R.id.view_shimmer;
      View viewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a root of another type
      // that has every child fails here with ClassCastException.
      return new LayoutDashboardWinCardsBinding((LinearLayout) rootView, btnLoadWin, cvWinImage,
          ivWinIcon, ivWinImage, rlWallet, tvWalletBalance, tvWinLabel, viewShimmer);
    }
    // Example: if cvWinImage is absent, the block breaks with id set to R.id.cvWinImage, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
