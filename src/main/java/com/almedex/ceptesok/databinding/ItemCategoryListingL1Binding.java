/*
 * Binds the item_category_listing_l1 layout to typed fields: a LinearLayout root with a category
 * image, a name text and a selection indicator view. Both inflate overloads lead to bind, which
 * resolves the three children in that order. The holder is built only when all three exist; the
 * first absent one is named in a NullPointerException.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class ItemCategoryListingL1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Declared as plain View, so callers get only View methods, such as visibility or background,
   * without a cast.
   */
  @NonNull
  public final View vSelectionIndicator;

  private ItemCategoryListingL1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategory, @NonNull TextView tvCategoryName,
      @NonNull View vSelectionIndicator) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvCategoryName = tvCategoryName;
    this.vSelectionIndicator = vSelectionIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListingL1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListingL1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_listing_l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListingL1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress. If ivCategory and tvCategoryName are found but
    // vSelectionIndicator is not, id still equals R.id.vSelectionIndicator when the break fires,
    // and that name goes into the message.
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.vSelectionIndicator;
      View vSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vSelectionIndicator == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new ItemCategoryListingL1Binding((LinearLayout) rootView, ivCategory, tvCategoryName,
          vSelectionIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
