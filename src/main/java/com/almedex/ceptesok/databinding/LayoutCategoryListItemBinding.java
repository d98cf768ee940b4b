/*
 * Binds a category list item with a category image and a name text under a RelativeLayout root;
 * inflate produces the root from the layout resource and bind resolves both children by id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedex.ceptesok.R;

public final class LayoutCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvName;

  private LayoutCategoryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ivCategory before tvName, so when both are missing the exception names only ivCategory;
   * the root is cast to RelativeLayout at the return, after both lookups succeed.
   */
  @NonNull
  public static LayoutCategoryListItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutCategoryListItemBinding((RelativeLayout) view, ivCategory, tvName);
    }
    // Reached only through a break, by which point id always holds the failed lookup's identifier.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, while the false
    // flag keeps the inflater from attaching; addView below does that when asked.
    View root = inflater.inflate(R.layout.layout_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
