/*
 * Wraps the wallet layout's inflated tree, whose root must be a RelativeLayout, and exposes its
 * six required children as final fields. Two of them, cvWallet and myWalletListItems, are included
 * layouts. For each of these, bind finds the included root view and passes it to that layout's own
 * binding class, then stores the nested binding rather than the view. Inflate always ends in bind,
 * and a missing ID makes bind throw before any instance exists.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentMyWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view; the card's own children are reached through its fields.
   */
  @NonNull
  public final LayoutWinWalletCardBinding cvWallet;

  @NonNull
  public final ImageView ivWinLandingPageImage;

  @NonNull
  public final MyWalletListItemsBinding myWalletListItems;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final LinearLayout topContainer;

  private FragmentMyWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutWinWalletCardBinding cvWallet, @NonNull ImageView ivWinLandingPageImage,
      @NonNull MyWalletListItemsBinding myWalletListItems, @NonNull ScrollView scrollView,
      @NonNull DefaultToolbarLayout toolbar, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.cvWallet = cvWallet;
    this.ivWinLandingPageImage = ivWinLandingPageImage;
    this.myWalletListItems = myWalletListItems;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, so bind always receives the inflated root and not the
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cvWallet;
      View cvWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvWallet == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found. Any exception it throws
      // propagates out of this method, and the remaining IDs here are never checked.
      LayoutWinWalletCardBinding binding_cvWallet = LayoutWinWalletCardBinding.bind(cvWallet);

      id = R.id.ivWinLandingPageImage;
      ImageView ivWinLandingPageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWinLandingPageImage == null) {
        break missingId;
      }

      id = R.id.myWalletListItems;
      View myWalletListItems = ViewBindings.findChildViewById(rootView, id);
      if (myWalletListItems == null) {
        break missingId;
      }
      // Same pattern as the card: the list-items root is handed to its own binding class before
      // scrollView is looked up.
      MyWalletListItemsBinding binding_myWalletListItems = MyWalletListItemsBinding.bind(myWalletListItems);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The two nested bindings fill the constructor slots typed for them. The RelativeLayout cast
      // runs only after all six lookups, so a root of another class fails here.
      return new FragmentMyWalletBinding((RelativeLayout) rootView, binding_cvWallet,
          ivWinLandingPageImage, binding_myWalletListItems, scrollView, toolbar, topContainer);
    }
    // For example, if topContainer is absent, the five earlier lookups and both nested binds
    // succeed, id is left as R.id.topContainer, and the message ends in id/topContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
