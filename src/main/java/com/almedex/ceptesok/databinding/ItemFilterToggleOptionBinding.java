/*
 * Binds a layout whose LinearLayout root holds a DefaultSwitchButton and a TextView, so callers
 * get typed references instead of repeated findViewById calls. Both inflate overloads inflate
 * R.layout.item_filter_toggle_option unattached and pass the root to bind. bind looks up each
 * required child by id and either builds the holder or throws, naming the first id it could not
 * find. The root itself also serves as llToggleContainer, so those two fields point at one view.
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
import com.almedex.ceptesok.view.widget.DefaultSwitchButton;

public final class ItemFilterToggleOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills this field by casting the root rather
   * than by searching for a child.
   */
  @NonNull
  public final LinearLayout llToggleContainer;

  @NonNull
  public final DefaultSwitchButton sPromotionalProducts;

  @NonNull
  public final TextView tvPromotionalProducts;

  private ItemFilterToggleOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToggleContainer, @NonNull DefaultSwitchButton sPromotionalProducts,
      @NonNull TextView tvPromotionalProducts) {
    this.rootView = rootView;
    this.llToggleContainer = llToggleContainer;
    this.sPromotionalProducts = sPromotionalProducts;
    this.tvPromotionalProducts = tvPromotionalProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterToggleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterToggleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, so parent only supplies LayoutParams. The
    // addView below does any attaching, which lets this method return the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_filter_toggle_option, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterToggleOptionBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break out of the labeled block it names the missing
    // view.
    int id;
    missingId: {
      // There is no lookup here, so the root must itself be a LinearLayout. Otherwise this cast
      // throws ClassCastException before any id is checked.
      LinearLayout llToggleContainer = (LinearLayout) rootView;

      id = R.id.sPromotionalProducts;
      DefaultSwitchButton sPromotionalProducts =
          (DefaultSwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sPromotionalProducts == null) {
        break missingId;
      }

      id = R.id.tvPromotionalProducts;
      TextView tvPromotionalProducts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionalProducts == null) {
        break missingId;
      }

      return new ItemFilterToggleOptionBinding((LinearLayout) rootView, llToggleContainer,
          sPromotionalProducts, tvPromotionalProducts);
    }
    // Reached only through a break, and the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
