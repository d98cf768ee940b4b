/*
 * Binds layout fragment_g2m_search_product_list to eleven typed view fields under a LinearLayout
 * root. The inflate overloads build the hierarchy and pass its root to bind. bind checks the ids
 * in a fixed order, throws a NullPointerException naming the first missing one, and otherwise
 * passes all references to the private constructor. The fields are final and set there once, and
 * getRoot returns the root that bind was given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;

import g2m.view.widget.G2MAnalyticsRecyclerView;

public final class FragmentG2mSearchProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyViewLayout emptyViewLayout;

  /**
   * Typed from the com.facebook.shimmer library, so the view under this id must be a
   * ShimmerFrameLayout or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ShimmerFrameLayout flProductSkeleton;

  @NonNull
  public final FrameLayout flProducts;

  /**
   * The field type decides the check, not the name: this id must resolve to a LinearLayout.
   */
  @NonNull
  public final LinearLayout flSearch;

  /**
   * Likewise, this id must resolve to a FrameLayout; any other view class under it fails in bind
   * with a ClassCastException.
   */
  @NonNull
  public final FrameLayout ivBack;

  /**
   * Requires a G2MAnalyticsRecyclerView or a subclass under this id, not just any RecyclerView.
   */
  @NonNull
  public final G2MAnalyticsRecyclerView rvProducts;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters of the same type, such as flProducts and ivBack (both FrameLayout), are kept apart
   * only by argument order. A swapped call in bind would compile and bind the wrong views.
   */
  private FragmentG2mSearchProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ConstraintLayout clToolbar, @NonNull CardView cvSearch,
      @NonNull View divider, @NonNull EmptyViewLayout emptyViewLayout,
      @NonNull ShimmerFrameLayout flProductSkeleton, @NonNull FrameLayout flProducts,
      @NonNull LinearLayout flSearch, @NonNull FrameLayout ivBack,
      @NonNull G2MAnalyticsRecyclerView rvProducts, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clToolbar = clToolbar;
    this.cvSearch = cvSearch;
    this.divider = divider;
    this.emptyViewLayout = emptyViewLayout;
    this.flProductSkeleton = flProductSkeleton;
    this.flProducts = flProducts;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.rvProducts = rvProducts;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mSearchProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // then casts to LinearLayout. Attaching happens afterwards only when asked, and then a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_g2m_search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mSearchProductListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // If divider is the only view absent, the first three lookups pass and the fourth breaks out,
    // so the message names divider and the remaining seven ids are not looked up.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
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

      id = R.id.flProductSkeleton;
      ShimmerFrameLayout flProductSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (flProductSkeleton == null) {
        break missingId;
      }

      id = R.id.flProducts;
      FrameLayout flProducts = ViewBindings.findChildViewById(rootView, id);
      if (flProducts == null) {
        break missingId;
      }

      id = R.id.flSearch;
      LinearLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      G2MAnalyticsRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all eleven checks, so a root of the wrong class is
      // reported as a ClassCastException, not a missing view.
      return new FragmentG2mSearchProductListBinding((LinearLayout) rootView, btnBack, clToolbar,
          cvSearch, divider, emptyViewLayout, flProductSkeleton, flProducts, flSearch, ivBack,
          rvProducts, tvSearch);
    }
    // The full resource name, in package:type/entry form, is built only when a lookup failed, with
    // id still holding the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
