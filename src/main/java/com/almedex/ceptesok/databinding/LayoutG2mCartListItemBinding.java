/*
 * Binds the views of a cart list row layout to typed fields, so callers don't have to look them up
 * repeatedly. Both inflate overloads build the row from its layout resource and pass the new root
 * to bind. bind resolves seventeen child views by id and only then calls the private constructor.
 * getRoot hands back the outer RelativeLayout. Every field is final and set once, so a binding
 * reflects the view tree as it was at bind time.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.swipe.SwipeLayout;
import com.almedex.ceptesok.R;

import g2m.view.layout.G2MCartAddRemoveProductButtonLayout;
import g2m.view.layout.G2MPriceLayout;

public final class LayoutG2mCartListItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; rlRoot is a separate reference obtained by an
   * id lookup beneath it.
   */
  private final RelativeLayout rootView;

  public final G2MCartAddRemoveProductButtonLayout btnAddRemoveProduct;

  public final ConstraintLayout clShipping;

  public final CardView cvPotentialValue;

  public final View divider;

  public final FrameLayout flDelete;

  public final ImageView ivProduct;

  public final ImageView ivShippingTruck;

  public final RelativeLayout rlRoot;

  public final SwipeLayout swipeLayout;

  public final AppCompatTextView tvDelete;

  public final TextView tvPotentialValue;

  public final G2MPriceLayout tvPrice;

  public final TextView tvPromotionInfo;

  public final TextView tvShippingDate;

  public final TextView tvShippingTitle;

  public final TextView tvTitle;

  public final TextView tvVariantDescription;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutG2mCartListItemBinding(RelativeLayout rootView,
      G2MCartAddRemoveProductButtonLayout btnAddRemoveProduct, ConstraintLayout clShipping,
      CardView cvPotentialValue, View divider, FrameLayout flDelete, ImageView ivProduct,
      ImageView ivShippingTruck, RelativeLayout rlRoot, SwipeLayout swipeLayout,
      AppCompatTextView tvDelete, TextView tvPotentialValue, G2MPriceLayout tvPrice,
      TextView tvPromotionInfo, TextView tvShippingDate, TextView tvShippingTitle, TextView tvTitle,
      TextView tvVariantDescription) {
    this.rootView = rootView;
    this.btnAddRemoveProduct = btnAddRemoveProduct;
    this.clShipping = clShipping;
    this.cvPotentialValue = cvPotentialValue;
    this.divider = divider;
    this.flDelete = flDelete;
    this.ivProduct = ivProduct;
    this.ivShippingTruck = ivShippingTruck;
    this.rlRoot = rlRoot;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvPotentialValue = tvPotentialValue;
    this.tvPrice = tvPrice;
    this.tvPromotionInfo = tvPromotionInfo;
    this.tvShippingDate = tvShippingDate;
    this.tvShippingTitle = tvShippingTitle;
    this.tvTitle = tvTitle;
    this.tvVariantDescription = tvVariantDescription;
  }

  /**
   * Looks up each child in the fixed order below and stops at the first one missing; because of
   * the nesting, a later lookup runs only when every earlier one succeeded. A view of the wrong
   * class fails its cast with ClassCastException rather than the NullPointerException thrown
   * below.
   */
  public static LayoutG2mCartListItemBinding bind(View view) {
    // id is reassigned before every lookup so that, when one comes back null, it still holds that
    // view's id for the error message at the end.
    int id = R.id.btnAddRemoveProduct;
    G2MCartAddRemoveProductButtonLayout btnAddRemoveProduct = (G2MCartAddRemoveProductButtonLayout) ViewBindings.findChildViewById(view, id);
    if (btnAddRemoveProduct != null) {
      id = R.id.cl_shipping;
      ConstraintLayout clShipping = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clShipping != null) {
        id = R.id.cv_potential_value;
        CardView cvPotentialValue = (CardView) ViewBindings.findChildViewById(view, id);
        if (cvPotentialValue != null) {
          id = R.id.divider;
          View divider = ViewBindings.findChildViewById(view, id);
          if (divider != null) {
            id = R.id.fl_delete;
            FrameLayout flDelete = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flDelete != null) {
              id = R.id.iv_product;
              ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(view, id);
              if (ivProduct != null) {
                id = R.id.iv_shipping_truck;
                ImageView ivShippingTruck = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivShippingTruck != null) {
                  id = R.id.rl_root;
                  RelativeLayout rlRoot = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                  if (rlRoot != null) {
                    id = R.id.swipe_layout;
                    SwipeLayout swipeLayout = (SwipeLayout) ViewBindings.findChildViewById(view, id);
                    if (swipeLayout != null) {
                      id = R.id.tv_delete;
                      AppCompatTextView tvDelete = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                      if (tvDelete != null) {
                        id = R.id.tv_potential_value;
                        TextView tvPotentialValue = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPotentialValue != null) {
                          id = R.id.tv_price;
                          G2MPriceLayout tvPrice = (G2MPriceLayout) ViewBindings.findChildViewById(view, id);
                          if (tvPrice != null) {
                            id = R.id.tvPromotionInfo;
                            TextView tvPromotionInfo = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvPromotionInfo != null) {
                              id = R.id.tv_shipping_date;
                              TextView tvShippingDate = (TextView) ViewBindings.findChildViewById(view, id);
                              if (tvShippingDate != null) {
                                id = R.id.tv_shipping_title;
                                TextView tvShippingTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvShippingTitle != null) {
                                  id = R.id.tv_title;
                                  TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                  if (tvTitle != null) {
                                    id = R.id.tv_variant_description;
                                    TextView tvVariantDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvVariantDescription != null) {
                                      // Reached only when all seventeen lookups were non-null; the
                                      // root itself must also be a RelativeLayout, or this cast
                                      // throws.
                                      return new LayoutG2mCartListItemBinding((RelativeLayout) view, btnAddRemoveProduct, clShipping, cvPotentialValue, divider, flDelete, ivProduct, ivShippingTruck, rlRoot, swipeLayout, tvDelete, tvPotentialValue, tvPrice, tvPromotionInfo, tvShippingDate, tvShippingTitle, tvTitle, tvVariantDescription);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a child is missing. For example, if tv_price is absent, the lookups stop
    // there, id still holds R.id.tv_price, and the message names that resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with no parent and does not attach, so the returned root is detached and the caller
   * must add it to a container itself.
   */
  public static LayoutG2mCartListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params; the root
   * is then added by hand when attachToParent is true. A null parent with attachToParent true
   * fails at addView.
   */
  public static LayoutG2mCartListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
