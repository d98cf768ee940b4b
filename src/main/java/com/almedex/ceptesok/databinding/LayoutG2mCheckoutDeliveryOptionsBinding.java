/*
 * Binds a checkout delivery options section under a LinearLayout root: a LinearLayout container
 * for the option list, an estimated delivery date text and a title. bind resolves the three views
 * in turn and returns a binding only when each one exists. The inflate overloads build the tree
 * first and then delegate to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

public final class LayoutG2mCheckoutDeliveryOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only the container is bound; any views later placed inside it are not part of this binding and
   * must be reached through the container.
   */
  public final LinearLayout llDeliveryOptionList;

  public final TextView tvEstimatedDeliveryDate;

  public final TextView tvTitle;

  private LayoutG2mCheckoutDeliveryOptionsBinding(LinearLayout rootView,
      LinearLayout llDeliveryOptionList, TextView tvEstimatedDeliveryDate, TextView tvTitle) {
    this.rootView = rootView;
    this.llDeliveryOptionList = llDeliveryOptionList;
    this.tvEstimatedDeliveryDate = tvEstimatedDeliveryDate;
    this.tvTitle = tvTitle;
  }

  /**
   * The ids mix naming styles (llDeliveryOptionList, tv_title), and each must match the layout
   * exactly; otherwise the lookup returns null and the method throws with that id's resource name.
   */
  public static LayoutG2mCheckoutDeliveryOptionsBinding bind(View view) {
    int id = R.id.llDeliveryOptionList;
    LinearLayout llDeliveryOptionList = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (llDeliveryOptionList != null) {
      id = R.id.tvEstimatedDeliveryDate;
      TextView tvEstimatedDeliveryDate = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvEstimatedDeliveryDate != null) {
        id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle != null) {
          return new LayoutG2mCheckoutDeliveryOptionsBinding((LinearLayout) view, llDeliveryOptionList, tvEstimatedDeliveryDate, tvTitle);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutG2mCheckoutDeliveryOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutG2mCheckoutDeliveryOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_checkout_delivery_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
