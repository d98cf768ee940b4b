/*
 * Holds typed views for the product list sort bottom sheet: a close icon, a RecyclerView of sort
 * options and a title, under a LinearLayout root. inflate creates the
 * bottom_sheet_product_list_sort tree and passes the root to bind. bind resolves the three
 * children in order and throws on the first missing id; otherwise it builds the binding.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetProductListSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind only finds this list. Its adapter and layout manager are left to callers.
   */
  @NonNull
  public final RecyclerView rvSortOptions;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetProductListSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSortOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSortOptions = rvSortOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductListSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView does that step. So attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static BottomSheetProductListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_product_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductListSortBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Three checks run in field order. The first id that comes back null is the one reported.
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSortOptions;
      // Cast to RecyclerView; another class under this id throws ClassCastException instead of the
      // missing-view error.
      RecyclerView rvSortOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSortOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout for this cast.
      return new BottomSheetProductListSortBinding((LinearLayout) rootView, ivClose, rvSortOptions,
          tvTitle);
    }
    // For example, a layout without tvTitle breaks out with id set to R.id.tvTitle, which is
    // turned into its full resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
