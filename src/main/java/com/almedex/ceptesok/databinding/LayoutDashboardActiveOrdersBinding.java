/*
 * Binds the active-orders panel: a FrameLayout root holding a ConstraintLayout section with a
 * count view, three text views and an image view, alongside a shimmer layout. bind finds seven
 * views by id and takes flMain from the root itself, so the constructor receives eight references
 * plus the root. The first missing id ends binding with NullPointerException carrying that id's
 * resource name. Both inflate overloads produce the root and pass it to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.SquareTextView;

public final class LayoutDashboardActiveOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clActiveOrders;

  /**
   * The root itself, so flMain and getRoot return the same object.
   */
  @NonNull
  public final FrameLayout flMain;

  /**
   * Holds a ShimmerFrameLayout despite the ll prefix; the type, not the name, decides what the
   * layout view must be.
   */
  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  /**
   * Custom SquareTextView; the view with this id must be that class or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final SquareTextView tvActiveOrderCount;

  @NonNull
  public final TextView tvActiveOrders;

  @NonNull
  public final TextView tvAdditionalOrderAvailableDescription;

  @NonNull
  public final TextView tvAdditionalOrderAvailableTitle;

  /**
   * Declared as ImageView despite the tv prefix, so the layout view with this id must be an image
   * view.
   */
  @NonNull
  public final ImageView tvAdditionalOrderCartIcon;

  private LayoutDashboardActiveOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clActiveOrders, @NonNull FrameLayout flMain,
      @NonNull ShimmerFrameLayout llSkeleton, @NonNull SquareTextView tvActiveOrderCount,
      @NonNull TextView tvActiveOrders,
      @NonNull TextView tvAdditionalOrderAvailableDescription,
      @NonNull TextView tvAdditionalOrderAvailableTitle,
      @NonNull ImageView tvAdditionalOrderCartIcon) {
    this.rootView = rootView;
    this.clActiveOrders = clActiveOrders;
    this.flMain = flMain;
    this.llSkeleton = llSkeleton;
    this.tvActiveOrderCount = tvActiveOrderCount;
    this.tvActiveOrders = tvActiveOrders;
    this.tvAdditionalOrderAvailableDescription = tvAdditionalOrderAvailableDescription;
    this.tvAdditionalOrderAvailableTitle = tvAdditionalOrderAvailableTitle;
    this.tvAdditionalOrderCartIcon = tvAdditionalOrderCartIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardActiveOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false; when attachToParent is true the root is added to parent
   * afterwards, so parent must be non-null then.
   */
  @NonNull
  public static LayoutDashboardActiveOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_active_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardActiveOrdersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is clActiveOrders, the root cast for flMain, then six more lookups; the cast between
    // lookups can throw ClassCastException before later ids are checked.
    missingId: {
      id = R.id.clActiveOrders;
      ConstraintLayout clActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (clActiveOrders == null) {
        break missingId;
      }

      // No id is set for this step, because casting the root cannot produce a missing view.
      FrameLayout flMain = (FrameLayout) rootView;

      id = R.id.llSkeleton;
      ShimmerFrameLayout llSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_active_order_count;
      SquareTextView tvActiveOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_active_orders;
      TextView tvActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrders == null) {
        break missingId;
      }

      // Field names differ in casing from the snake_case ids above; each constant must match the
      // layout id exactly.
      id = R.id.tvAdditionalOrderAvailableDescription;
      TextView tvAdditionalOrderAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalOrderAvailableDescription == null) {
        break missingId;
      }

      id = R.id.tvAdditionalOrderAvailableTitle;
      TextView tvAdditionalOrderAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalOrderAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tvAdditionalOrderCartIcon;
      ImageView tvAdditionalOrderCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalOrderCartIcon == null) {
        break missingId;
      }

      // The first and third arguments are the same root object.
      return new LayoutDashboardActiveOrdersBinding((FrameLayout) rootView, clActiveOrders, flMain,
          llSkeleton, tvActiveOrderCount, tvActiveOrders, tvAdditionalOrderAvailableDescription,
          tvAdditionalOrderAvailableTitle, tvAdditionalOrderCartIcon);
    }
    // id holds the last constant assigned, e.g. a null tvAdditionalOrderCartIcon lookup leaves id
    // at that value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
