/*
 * Binds the item_alternative_product_choices_list layout to typed fields: a LinearLayout root
 * holding a DefaultRadioButton and two text views. inflate creates the layout and calls bind. bind
 * takes the root itself as llRoot, then resolves the three remaining children in order and throws
 * on the first one missing, naming its ID.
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
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class ItemAlternativeProductChoicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind obtains it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final DefaultRadioButton rbAlternativeProduct;

  @NonNull
  public final TextView tvAlternativeProductDesc;

  @NonNull
  public final TextView tvAlternativeProductTitle;

  private ItemAlternativeProductChoicesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull DefaultRadioButton rbAlternativeProduct,
      @NonNull TextView tvAlternativeProductDesc, @NonNull TextView tvAlternativeProductTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rbAlternativeProduct = rbAlternativeProduct;
    this.tvAlternativeProductDesc = tvAlternativeProductDesc;
    this.tvAlternativeProductTitle = tvAlternativeProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlternativeProductChoicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlternativeProductChoicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_alternative_product_choices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlternativeProductChoicesListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with a
      // ClassCastException even when every child is present, and no ID is ever checked for llRoot.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rbAlternativeProduct;
      DefaultRadioButton rbAlternativeProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbAlternativeProduct == null) {
        break missingId;
      }

      id = R.id.tvAlternativeProductDesc;
      TextView tvAlternativeProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeProductDesc == null) {
        break missingId;
      }

      // Last lookup. If this is the only absent child, id still holds
      // R.id.tvAlternativeProductTitle when control leaves the block, so the message names that
      // ID.
      id = R.id.tvAlternativeProductTitle;
      TextView tvAlternativeProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeProductTitle == null) {
        break missingId;
      }

      return new ItemAlternativeProductChoicesListBinding((LinearLayout) rootView, llRoot,
          rbAlternativeProduct, tvAlternativeProductDesc, tvAlternativeProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
