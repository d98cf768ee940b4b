/*
 * Binds layout_win_wallet_card: a FrameLayout root, also exposed as flWinCard, with a CardView and
 * an included sub-layout wrapped in its own IncludeWinWalletCardContentBinding. bind finds the
 * CardView and the include's root view by id, then binds the include through that class's bind.
 * One call therefore yields a holder for both layouts.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutWinWalletCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvWinCard;

  @NonNull
  public final FrameLayout flWinCard;

  /**
   * Filled from the include_win_card_content view found in this layout.
   */
  @NonNull
  public final IncludeWinWalletCardContentBinding includeWinCardContent;

  private LayoutWinWalletCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cvWinCard,
      @NonNull FrameLayout flWinCard,
      @NonNull IncludeWinWalletCardContentBinding includeWinCardContent) {
    this.rootView = rootView;
    this.cvWinCard = cvWinCard;
    this.flWinCard = flWinCard;
    this.includeWinCardContent = includeWinCardContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinWalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_win_wallet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinWalletCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_win_card;
      CardView cvWinCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvWinCard == null) {
        break missingId;
      }

      // flWinCard is the root itself, and a root of another type fails here with
      // ClassCastException after the CardView check.
      FrameLayout flWinCard = (FrameLayout) rootView;

      id = R.id.include_win_card_content;
      // Only the include's root is located here, as a plain View, and its inner views are resolved
      // by the nested bind below.
      View includeWinCardContent = ViewBindings.findChildViewById(rootView, id);
      if (includeWinCardContent == null) {
        break missingId;
      }
      // Nothing here catches exceptions from the nested bind, so any failure there leaves this
      // method directly instead of through the missing-id path.
      IncludeWinWalletCardContentBinding binding_includeWinCardContent = IncludeWinWalletCardContentBinding.bind(includeWinCardContent);

      return new LayoutWinWalletCardBinding((FrameLayout) rootView, cvWinCard, flWinCard,
          binding_includeWinCardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
