/*
 * Gives typed access to the views of the fragment_global_search layout. The inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up each of the twelve
 * required children by ID and builds the holder through the private constructor only when all of
 * them are found. Callers then read the views from the public final fields and the root from
 * getRoot. No static state is kept, so each inflate or bind call yields a separate holder over the
 * tree it was given.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.SearchRelatedResultLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentGlobalSearchBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; bind casts the passed view to
   * FrameLayout, so it can only hold a root of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final View divider;

  /**
   * Typed with the app's own layout class, so the view under this ID must be an instance of it;
   * the assignment in bind otherwise fails with ClassCastException.
   */
  @NonNull
  public final EmptyViewLayout emptyViewLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final SearchRelatedResultLayout searchRelatedResultLayout;

  @NonNull
  public final View vRelatedSearch;

  /**
   * Private so that holders come only from bind, which has already rejected every null before
   * reaching this call.
   */
  private FragmentGlobalSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull CardView cvSearch, @NonNull View divider, @NonNull EmptyViewLayout emptyViewLayout,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout ivBack,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivClear, @NonNull ImageView ivMic,
      @NonNull LinearLayout llToolbar, @NonNull SearchRelatedResultLayout searchRelatedResultLayout,
      @NonNull View vRelatedSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cvSearch = cvSearch;
    this.divider = divider;
    this.emptyViewLayout = emptyViewLayout;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivBarcode = ivBarcode;
    this.ivClear = ivClear;
    this.ivMic = ivMic;
    this.llToolbar = llToolbar;
    this.searchRelatedResultLayout = searchRelatedResultLayout;
    this.vRelatedSearch = vRelatedSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params, and the tree
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which is what bind needs; a non-null parent still supplies the layout params for the root's
    // layout attributes.
    View root = inflater.inflate(R.layout.fragment_global_search, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of inside inflate, keeps root rather than parent as the
      // value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first ID whose view cannot be found under rootView ends
   * the search.
   */
  @NonNull
  public static FragmentGlobalSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labelled block to the error path below; only a
    // pass where all twelve views are present reaches the return inside it.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was missing.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.searchRelatedResultLayout;
      SearchRelatedResultLayout searchRelatedResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRelatedResultLayout == null) {
        break missingId;
      }

      id = R.id.vRelatedSearch;
      View vRelatedSearch = ViewBindings.findChildViewById(rootView, id);
      if (vRelatedSearch == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; a root that is not a FrameLayout still fails
      // here with ClassCastException.
      return new FragmentGlobalSearchBinding((FrameLayout) rootView, btnBack, cvSearch, divider,
          emptyViewLayout, etSearch, ivBack, ivBarcode, ivClear, ivMic, llToolbar,
          searchRelatedResultLayout, vRelatedSearch);
    }
    // getResourceName renders the numeric ID in package:type/entry form, so a missing etSearch
    // gives a name ending in id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name reports a layout that lacks a required view when the
    // binding is created, before any field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
