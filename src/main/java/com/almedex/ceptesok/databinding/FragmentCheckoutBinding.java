/*
 * Gives typed access to the fragment_checkout layout: a twin button layout, a toolbar, a
 * ViewPager2 and an included footer that is wrapped in its own binding object. inflate builds the
 * tree and passes the root to bind, which looks up each child by ID, fails on the first one
 * missing and stores the results in final fields.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.CheckoutTwinButtonLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckoutTwinButtonLayout checkoutTwinButton;

  /**
   * Not a view but the binding of the included footer layout, so its inner views are reached
   * through this object and its root through footer.getRoot().
   */
  @NonNull
  public final IncludePromotionAndGoToPaymentBinding footer;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckoutTwinButtonLayout checkoutTwinButton,
      @NonNull IncludePromotionAndGoToPaymentBinding footer, @NonNull DefaultToolbarLayout toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.checkoutTwinButton = checkoutTwinButton;
    this.footer = footer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkout_twin_button;
      CheckoutTwinButtonLayout checkoutTwinButton = (CheckoutTwinButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutTwinButton == null) {
        break missingId;
      }

      id = R.id.footer;
      // Fetched as a plain View because the include's root is passed on to
      // IncludePromotionAndGoToPaymentBinding.bind rather than stored directly.
      View footer = ViewBindings.findChildViewById(rootView, id);
      // The null check runs before the nested bind, so a missing include is reported here under
      // R.id.footer.
      if (footer == null) {
        break missingId;
      }
      IncludePromotionAndGoToPaymentBinding binding_footer = IncludePromotionAndGoToPaymentBinding.bind(footer);

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentCheckoutBinding((RelativeLayout) rootView, checkoutTwinButton,
          binding_footer, toolbar, viewPager);
    }
    // id still holds the ID of the lookup that failed; it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
