/*
 * Binds a sub-category list item: a ConstraintLayout root containing a category-name TextView and
 * a plain View. The root doubles as clSubCategory, so getRoot() and clSubCategory are the same
 * object. inflate creates the root and passes it to bind. bind looks up the two children and
 * throws with the missing view's resource name if either is not found.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class CategoryListSubAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubCategory;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vSubCategory;

  private CategoryListSubAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubCategory, @NonNull TextView tvCategoryName,
      @NonNull View vSubCategory) {
    this.rootView = rootView;
    this.clSubCategory = clSubCategory;
    this.tvCategoryName = tvCategoryName;
    this.vSubCategory = vSubCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListSubAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListSubAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item's own ConstraintLayout. A true flag requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.category_list_sub_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListSubAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly, since findChildViewById only looks at descendants and would
      // not match the root's own id. The cast fails if the root is not a ConstraintLayout.
      ConstraintLayout clSubCategory = (ConstraintLayout) rootView;

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, R.id.tvCategoryName);
      if (tvCategoryName == null) {
        break missingId;
      }

      // If tvCategoryName is found but this view is not, id already names vSubCategory when the
      // block exits.
      id = R.id.vSubCategory;
      View vSubCategory = ViewBindings.findChildViewById(rootView, R.id.vSubCategory);
      if (vSubCategory == null) {
        break missingId;
      }

      return new CategoryListSubAdapterItemBinding((ConstraintLayout) rootView, clSubCategory,
          tvCategoryName, vSubCategory);
    }
    // Example: a missing vSubCategory produces a message ending in package:id/vSubCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
