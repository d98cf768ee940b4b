/*
 * Holds typed references to the nineteen child views of the product_list_toolbar layout, whose
 * root is a ConstraintLayout: back, search, filter and sort controls, their notification icons, a
 * quick-filter list and a divider. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves every child by id in field order and hands all of them, with the root, to
 * the private constructor. If any one is absent, bind throws, naming it, and no binding is
 * created. The fields are final, so a binding always points at the views of the single tree it was
 * built from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class ProductListToolbarBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView from the androidx cardview library; bind's cast needs that class or a subclass
   * under this id.
   */
  @NonNull
  public final CardView cvSearch;

  /**
   * A plain View, so no cast is applied and any view class is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flDropshippingFilter;

  @NonNull
  public final FrameLayout flDropshippingSort;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flQuickFiltersContainer;

  /**
   * Typed LinearLayout even though the other fields sharing its prefix are FrameLayouts; code that
   * casts it to FrameLayout fails at run time.
   */
  @NonNull
  public final LinearLayout flSearch;

  @NonNull
  public final FrameLayout flSort;

  /**
   * An ImageButton, which extends ImageView. bind casts to ImageButton, so a plain ImageView under
   * this id throws ClassCastException.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDropshippingFilterNotification;

  @NonNull
  public final ImageView ivDropshippingSortNotification;

  @NonNull
  public final ImageView ivFilterNotification;

  @NonNull
  public final ImageView ivSortNotification;

  @NonNull
  public final LinearLayout llDropshippingSortFilter;

  /**
   * bind only locates this RecyclerView and does no other setup on it.
   */
  @NonNull
  public final RecyclerView rvQuickFilters;

  @NonNull
  public final TextView tvDropshippingFilter;

  @NonNull
  public final TextView tvDropshippingSort;

  @NonNull
  public final TextView tvSearch;

  /**
   * Many parameters share a type, so passing two FrameLayouts in swapped order would compile yet
   * wire the wrong views. The argument order must match the call in bind.
   */
  private ProductListToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSearch,
      @NonNull View divider, @NonNull FrameLayout flBack, @NonNull FrameLayout flDropshippingFilter,
      @NonNull FrameLayout flDropshippingSort, @NonNull FrameLayout flFilter,
      @NonNull FrameLayout flQuickFiltersContainer, @NonNull LinearLayout flSearch,
      @NonNull FrameLayout flSort, @NonNull ImageButton ivBack,
      @NonNull ImageView ivDropshippingFilterNotification,
      @NonNull ImageView ivDropshippingSortNotification, @NonNull ImageView ivFilterNotification,
      @NonNull ImageView ivSortNotification, @NonNull LinearLayout llDropshippingSortFilter,
      @NonNull RecyclerView rvQuickFilters, @NonNull TextView tvDropshippingFilter,
      @NonNull TextView tvDropshippingSort, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.divider = divider;
    this.flBack = flBack;
    this.flDropshippingFilter = flDropshippingFilter;
    this.flDropshippingSort = flDropshippingSort;
    this.flFilter = flFilter;
    this.flQuickFiltersContainer = flQuickFiltersContainer;
    this.flSearch = flSearch;
    this.flSort = flSort;
    this.ivBack = ivBack;
    this.ivDropshippingFilterNotification = ivDropshippingFilterNotification;
    this.ivDropshippingSortNotification = ivDropshippingSortNotification;
    this.ivFilterNotification = ivFilterNotification;
    this.ivSortNotification = ivSortNotification;
    this.llDropshippingSortFilter = llDropshippingSortFilter;
    this.rvQuickFilters = rvQuickFilters;
    this.tvDropshippingFilter = tvDropshippingFilter;
    this.tvDropshippingSort = tvDropshippingSort;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the toolbar is inflated detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent instead of this toolbar's root, which
    // bind needs. Passing parent still lets its layout parameters apply.
    View root = inflater.inflate(R.layout.product_list_toolbar, parent, false);
    // Attaching happens only here, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All nineteen lookups run in field declaration order. The block is left at the first null, so
    // later ids are never checked on that call.
    missingId: {
      id = R.id.cvSearch;
      CardView cvSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flDropshippingFilter;
      FrameLayout flDropshippingFilter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDropshippingFilter == null) {
        break missingId;
      }

      id = R.id.flDropshippingSort;
      FrameLayout flDropshippingSort = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDropshippingSort == null) {
        break missingId;
      }

      id = R.id.flFilter;
      FrameLayout flFilter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.flQuickFiltersContainer;
      FrameLayout flQuickFiltersContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flQuickFiltersContainer == null) {
        break missingId;
      }

      // Cast to LinearLayout to match the field type of flSearch.
      id = R.id.flSearch;
      LinearLayout flSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.flSort;
      FrameLayout flSort = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSort == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // Cast to ImageButton; the other icon views in this method are cast to ImageView.
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropshippingFilterNotification;
      ImageView ivDropshippingFilterNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropshippingFilterNotification == null) {
        break missingId;
      }

      id = R.id.ivDropshippingSortNotification;
      ImageView ivDropshippingSortNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropshippingSortNotification == null) {
        break missingId;
      }

      id = R.id.ivFilterNotification;
      ImageView ivFilterNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilterNotification == null) {
        break missingId;
      }

      id = R.id.ivSortNotification;
      ImageView ivSortNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSortNotification == null) {
        break missingId;
      }

      id = R.id.llDropshippingSortFilter;
      LinearLayout llDropshippingSortFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDropshippingSortFilter == null) {
        break missingId;
      }

      id = R.id.rvQuickFilters;
      // Cast to the androidx RecyclerView; a layout using another list view class under this id
      // fails here.
      RecyclerView rvQuickFilters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvQuickFilters == null) {
        break missingId;
      }

      id = R.id.tvDropshippingFilter;
      TextView tvDropshippingFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDropshippingFilter == null) {
        break missingId;
      }

      id = R.id.tvDropshippingSort;
      TextView tvDropshippingSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDropshippingSort == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. For example, if only tvSearch
      // were missing, the eighteen earlier checks would pass and the last one would break instead,
      // never getting here. The root must be a ConstraintLayout or this cast throws.
      return new ProductListToolbarBinding((ConstraintLayout) rootView, cvSearch, divider, flBack,
          flDropshippingFilter, flDropshippingSort, flFilter, flQuickFiltersContainer, flSearch,
          flSort, ivBack, ivDropshippingFilterNotification, ivDropshippingSortNotification,
          ivFilterNotification, ivSortNotification, llDropshippingSortFilter, rvQuickFilters,
          tvDropshippingFilter, tvDropshippingSort, tvSearch);
    }
    // id keeps the value of the failed lookup, so the message names the first missing view in
    // field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
