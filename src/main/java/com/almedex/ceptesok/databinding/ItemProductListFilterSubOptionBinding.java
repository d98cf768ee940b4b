/*
 * Binds R.layout.item_product_list_filter_sub_option, a LinearLayout root that holds a
 * DefaultCheckbox, an inner LinearLayout, a TextView and a plain View. inflate creates the tree
 * detached, adds it to a parent when asked, and calls bind. bind finds the four children in order
 * and builds the holder, or throws a NullPointerException naming the first id it could not
 * resolve.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;

public final class ItemProductListFilterSubOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view at R.id.ivCheckbox to DefaultCheckbox, so the layout must use that class
   * there or the cast throws.
   */
  @NonNull
  public final DefaultCheckbox ivCheckbox;

  @NonNull
  public final LinearLayout llSubOptionContainer;

  @NonNull
  public final TextView tvSubOptionName;

  /**
   * Typed as a plain View, so any view class at R.id.vDivider is accepted without a cast.
   */
  @NonNull
  public final View vDivider;

  private ItemProductListFilterSubOptionBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultCheckbox ivCheckbox, @NonNull LinearLayout llSubOptionContainer,
      @NonNull TextView tvSubOptionName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.llSubOptionContainer = llSubOptionContainer;
    this.tvSubOptionName = tvSubOptionName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListFilterSubOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListFilterSubOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the new root rather than the parent is returned and
    // bound.
    View root = inflater.inflate(R.layout.item_product_list_filter_sub_option, parent, false);
    // A null parent is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListFilterSubOptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so the failure path reports exactly the id that
    // returned null.
    int id;
    missingId: {
      id = R.id.ivCheckbox;
      DefaultCheckbox ivCheckbox = (DefaultCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.llSubOptionContainer;
      LinearLayout llSubOptionContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubOptionContainer == null) {
        break missingId;
      }

      id = R.id.tvSubOptionName;
      TextView tvSubOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubOptionName == null) {
        break missingId;
      }

      // Example: if only vDivider is absent, the three earlier lookups succeed, id stays
      // R.id.vDivider, and the exception names that id.
      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found; a different root
      // class fails with ClassCastException.
      return new ItemProductListFilterSubOptionBinding((LinearLayout) rootView, ivCheckbox,
          llSubOptionContainer, tvSubOptionName, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
