/*
 * Binds the fragment_category_listing layout, whose root is a FrameLayout, to typed fields for its
 * toolbar, search box, shimmer placeholder and two category lists. The inflate overloads produce
 * the root view and hand it to bind. bind looks up all thirteen required children in order and
 * builds the binding only when each is present; the first absent child aborts with an exception
 * naming its ID. None of the children is an include, so every field refers directly to a view.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class FragmentCategoryListingBinding implements ViewBinding {
  /**
   * No public field refers to the root, so it is reachable only through getRoot.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout clToolbar;

  public final CardView cvSearch;

  /**
   * Held as a plain View, so only generic View operations are available without a cast.
   */
  public final View divider;

  public final FrameLayout flBack;

  public final FrameLayout flLevel1Container;

  public final LinearLayout flSearch;

  public final ImageButton ivBack;

  public final LinearLayout llContent;

  public final RecyclerView rvLevel1Categories;

  public final RecyclerView rvLevel2Categories;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView tvCategoryHeader;

  public final TextView tvSearch;

  /**
   * Private: only bind creates instances, after confirming that every view is non-null.
   */
  private FragmentCategoryListingBinding(FrameLayout rootView,
      ConstraintLayout clToolbar, CardView cvSearch, View divider,
      FrameLayout flBack, FrameLayout flLevel1Container,
      LinearLayout flSearch, ImageButton ivBack, LinearLayout llContent,
      RecyclerView rvLevel1Categories, RecyclerView rvLevel2Categories,
      ShimmerFrameLayout shimmerLayout, TextView tvCategoryHeader,
      TextView tvSearch) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.cvSearch = cvSearch;
    this.divider = divider;
    this.flBack = flBack;
    this.flLevel1Container = flLevel1Container;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rvLevel1Categories = rvLevel1Categories;
    this.rvLevel2Categories = rvLevel2Categories;
    this.shimmerLayout = shimmerLayout;
    this.tvCategoryHeader = tvCategoryHeader;
    this.tvSearch = tvSearch;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryListingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCategoryListingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and not parent. When
    // attaching, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_category_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and stops at the first one missing, so only that ID
   * is reported. A view whose class does not match its cast throws ClassCastException rather than
   * the missing-view error.
   */
  public static FragmentCategoryListingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      CardView cvSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field type is View, but the view is still null-checked like
      // the rest.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flLevel1Container;
      FrameLayout flLevel1Container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLevel1Container == null) {
        break missingId;
      }

      id = R.id.flSearch;
      LinearLayout flSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      // The resource entry is iv_back while the field is ivBack. A missing-view message shows the
      // underscore form.
      id = R.id.iv_back;
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvLevel1Categories;
      RecyclerView rvLevel1Categories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLevel1Categories == null) {
        break missingId;
      }

      id = R.id.rvLevel2Categories;
      RecyclerView rvLevel2Categories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLevel2Categories == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The layout must declare a ShimmerFrameLayout, or a subclass of it, under this ID for the
      // cast to succeed.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvCategoryHeader;
      TextView tvCategoryHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHeader == null) {
        break missingId;
      }

      // The entry tv_search maps to the field tvSearch. This is the last check, so reaching the
      // return below means all thirteen lookups succeeded.
      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentCategoryListingBinding((FrameLayout) rootView, clToolbar, cvSearch,
          divider, flBack, flLevel1Container, flSearch, ivBack, llContent, rvLevel1Categories,
          rvLevel2Categories, shimmerLayout, tvCategoryHeader, tvSearch);
    }
    // For example, if rvLevel2Categories were absent, id would still hold R.id.rvLevel2Categories
    // and the message would end in id/rvLevel2Categories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
