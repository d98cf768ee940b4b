/*
 * Turns the sub-category listing layout into one object with typed references to its toolbar,
 * search card, back button, content area, category RecyclerView, shimmer placeholder and text
 * views. Both inflate methods end in bind, and bind can also be called on a root inflated
 * elsewhere. bind finds each child by id in a fixed order and passes them all to the private
 * constructor, so a returned binding never holds a null view. The first view that cannot be found
 * stops the search and is named in an exception.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class FragmentSubCategoryListingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to FrameLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout flSearch;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvLevel3Categories;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvCategoryHeader;

  @NonNull
  public final TextView tvSearch;

  private FragmentSubCategoryListingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull CardView cvSearch, @NonNull View divider,
      @NonNull FrameLayout flBack, @NonNull LinearLayout flSearch, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvLevel3Categories,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvCategoryHeader,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.cvSearch = cvSearch;
    this.divider = divider;
    this.flBack = flBack;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rvLevel3Categories = rvLevel3Categories;
    this.shimmerLayout = shimmerLayout;
    this.tvCategoryHeader = tvCategoryHeader;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent without adding it. The add is done by hand below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_category_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryListingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return at its end. The block
    // cannot finish any other way, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // Lookups stop at the first gap. With clToolbar found and cvSearch missing, id is left at
      // R.id.cvSearch, the error names that view, and the nine views after it are never searched.
      id = R.id.cvSearch;
      CardView cvSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so no cast is applied and any view type with this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flSearch;
      LinearLayout flSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvLevel3Categories;
      RecyclerView rvLevel3Categories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLevel3Categories == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvCategoryHeader;
      TextView tvCategoryHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHeader == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentSubCategoryListingBinding((FrameLayout) rootView, clToolbar, cvSearch,
          divider, flBack, flSearch, ivBack, llContent, rvLevel3Categories, shimmerLayout,
          tvCategoryHeader, tvSearch);
    }
    // id still holds the lookup that failed. getResourceName expands it to the full
    // package:type/entry name, so in the example above the message ends in id/cvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
