/*
 * Binds a list item layout made of a FrameLayout holding a category-name TextView. The root
 * FrameLayout is exposed both through getRoot and as flMainCategory. inflate produces the root and
 * hands it to bind. bind requires only the text view and throws if it is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class CategoryListMainAdapterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final FrameLayout flMainCategory;

  @NonNull
  public final TextView tvCategoryName;

  private CategoryListMainAdapterItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMainCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.flMainCategory = flMainCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListMainAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListMainAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the item's own FrameLayout. A true flag needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.category_list_main_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListMainAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the given view, so the root's own id could not be
      // found that way. The cast supplies it directly and fails if the root is not a FrameLayout.
      FrameLayout flMainCategory = (FrameLayout) rootView;

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, R.id.tvCategoryName);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new CategoryListMainAdapterItemBinding((FrameLayout) rootView, flMainCategory,
          tvCategoryName);
    }
    // Reached only when tvCategoryName is missing. The message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
