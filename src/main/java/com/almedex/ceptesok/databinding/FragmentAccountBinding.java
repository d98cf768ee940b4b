/*
 * Binds the account screen layout: a toolbar, two FrameLayout containers and two nested bindings
 * for the guest and logged-in profile item sections. inflate builds R.layout.fragment_account and
 * delegates to bind. bind looks up the ids in order and stops at the first one that is missing.
 * Both nested sections must be present in the layout for bind to succeed, and the binding itself
 * does not decide which one is shown.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.ProfileToolbarLayout;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLoggedInProfileLayout;

  /**
   * Holds the nested binding built from the view under R.id.guestProfileItems, not the raw view
   * itself.
   */
  @NonNull
  public final GuestProfileItemsBinding guestProfileItems;

  @NonNull
  public final FrameLayout llGuestProfileItemsContainer;

  /**
   * Built from the view under R.id.loggedInProfileItems in the same way as the guest section.
   */
  @NonNull
  public final LoggedInProfileItemsBinding loggedInProfileItems;

  @NonNull
  public final ProfileToolbarLayout toolbar;

  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLoggedInProfileLayout, @NonNull GuestProfileItemsBinding guestProfileItems,
      @NonNull FrameLayout llGuestProfileItemsContainer,
      @NonNull LoggedInProfileItemsBinding loggedInProfileItems,
      @NonNull ProfileToolbarLayout toolbar) {
    this.rootView = rootView;
    this.flLoggedInProfileLayout = flLoggedInProfileLayout;
    this.guestProfileItems = guestProfileItems;
    this.llGuestProfileItemsContainer = llGuestProfileItemsContainer;
    this.loggedInProfileItems = loggedInProfileItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view; adding happens in the next step only when requested.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flLoggedInProfileLayout;
      FrameLayout flLoggedInProfileLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLoggedInProfileLayout == null) {
        break missingId;
      }

      id = R.id.guestProfileItems;
      // Looked up as a plain View because it is handed to the nested binding's bind instead of
      // being cast here.
      View guestProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (guestProfileItems == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so any exception from the nested bind
      // propagates from here instead of this method's own missing-id error.
      GuestProfileItemsBinding binding_guestProfileItems = GuestProfileItemsBinding.bind(guestProfileItems);

      id = R.id.llGuestProfileItemsContainer;
      FrameLayout llGuestProfileItemsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGuestProfileItemsContainer == null) {
        break missingId;
      }

      id = R.id.loggedInProfileItems;
      View loggedInProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (loggedInProfileItems == null) {
        break missingId;
      }
      // Built the same way as the guest binding and subject to the same propagation rule.
      LoggedInProfileItemsBinding binding_loggedInProfileItems = LoggedInProfileItemsBinding.bind(loggedInProfileItems);

      id = R.id.toolbar;
      ProfileToolbarLayout toolbar = (ProfileToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAccountBinding((LinearLayout) rootView, flLoggedInProfileLayout,
          binding_guestProfileItems, llGuestProfileItemsContainer, binding_loggedInProfileItems,
          toolbar);
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
