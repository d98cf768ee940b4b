/*
 * Binds the checkout screen's layout, rooted in a RelativeLayout, to typed fields for a twin
 * button layout, a toolbar, a ViewPager2 and a nested binding for the included footer. bind looks
 * up each id beneath the root in order and wraps the footer view in its own binding as soon as it
 * finds it. It throws with the name of the first id that is missing. inflate only builds the tree
 * and delegates to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.CheckoutTwinButtonLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentG2mCheckoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CheckoutTwinButtonLayout checkoutTwinButton;

  /**
   * Uses IncludePromotionAndGoToPaymentBinding, not the IncludeG2mPromotionAndGoToPaymentBinding
   * that the cart binding uses for its footer.
   */
  public final IncludePromotionAndGoToPaymentBinding footer;

  public final DefaultToolbarLayout toolbar;

  public final ViewPager2 viewPager;

  private FragmentG2mCheckoutBinding(RelativeLayout rootView,
      CheckoutTwinButtonLayout checkoutTwinButton,
      IncludePromotionAndGoToPaymentBinding footer,
      DefaultToolbarLayout toolbar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.checkoutTwinButton = checkoutTwinButton;
    this.footer = footer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentG2mCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentG2mCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_g2m_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout inflated from this layout.
   */
  public static FragmentG2mCheckoutBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id left at that view's id, which the
    // exception then names.
    missingId: {
      id = R.id.checkoutTwinButton;
      CheckoutTwinButtonLayout checkoutTwinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTwinButton == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer binding is built before toolbar and viewPager are looked up.
      IncludePromotionAndGoToPaymentBinding binding_footer = IncludePromotionAndGoToPaymentBinding.bind(footer);

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // lookup succeeds.
      return new FragmentG2mCheckoutBinding((RelativeLayout) rootView, checkoutTwinButton,
          binding_footer, toolbar, viewPager);
    }
    // Resolves the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
