/*
 * Binds the notifications layout, rooted in a LinearLayout, to fifteen required child views held
 * in final fields. For each of the All, Orders and Transactional groups, the layout supplies a
 * LinearLayout, a TextView and a plain View. There is also a button, an image, an empty-state
 * container, a RecyclerView inside or beside a SwipeRefreshLayout, and a shadow View. Inflate
 * creates the tree without attaching it, optionally adds it to the parent, and calls bind. Bind
 * looks up each ID in order and throws naming the first one absent. The binding sets no listeners,
 * text or visibility; it only exposes the views.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnStartShopping;

  @NonNull
  public final ImageView ivNotificationSetting;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llTransactional;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvTransactional;

  /**
   * Typed as plain View, so the lookup accepts an element of any class with this ID; only a
   * missing ID can fail it.
   */
  @NonNull
  public final View vAll;

  @NonNull
  public final View vOrders;

  @NonNull
  public final View vShadow;

  @NonNull
  public final View vTransactional;

  /**
   * Four consecutive View parameters and three consecutive TextViews mean a reordered call would
   * compile yet cross-wire the groups, so this order must match the call at the end of bind.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnStartShopping, @NonNull ImageView ivNotificationSetting,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llEmptyLayout,
      @NonNull LinearLayout llOrders, @NonNull LinearLayout llTransactional,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAll, @NonNull TextView tvOrders, @NonNull TextView tvTransactional,
      @NonNull View vAll, @NonNull View vOrders, @NonNull View vShadow,
      @NonNull View vTransactional) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.ivNotificationSetting = ivNotificationSetting;
    this.llAll = llAll;
    this.llEmptyLayout = llEmptyLayout;
    this.llOrders = llOrders;
    this.llTransactional = llTransactional;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAll = tvAll;
    this.tvOrders = tvOrders;
    this.tvTransactional = tvTransactional;
    this.vAll = vAll;
    this.vOrders = vOrders;
    this.vShadow = vShadow;
    this.vTransactional = vTransactional;
  }

  /**
   * Returns the view passed to bind, already narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the new root, which bind needs, while parent
    // still provides layout parameters when present.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be this layout's root; lookups search beneath it and the final step
   * casts it to LinearLayout.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnStartShopping;
      DefaultButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.ivNotificationSetting;
      ImageView ivNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationSetting == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llEmptyLayout;
      LinearLayout llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }

      id = R.id.llOrders;
      LinearLayout llOrders = ViewBindings.findChildViewById(rootView, id);
      if (llOrders == null) {
        break missingId;
      }

      id = R.id.llTransactional;
      LinearLayout llTransactional = ViewBindings.findChildViewById(rootView, id);
      if (llTransactional == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Cast on assignment, so a view with this ID that is not a SwipeRefreshLayout throws
      // ClassCastException here rather than reaching the missing-ID error.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvTransactional;
      TextView tvTransactional = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactional == null) {
        break missingId;
      }

      id = R.id.vAll;
      // Because the declared type is View, the cast on assignment cannot fail; the null check is
      // the only test for the four plain View children.
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.vOrders;
      View vOrders = ViewBindings.findChildViewById(rootView, id);
      if (vOrders == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.vTransactional;
      View vTransactional = ViewBindings.findChildViewById(rootView, id);
      if (vTransactional == null) {
        break missingId;
      }

      // This call runs only after all fifteen lookups succeed; the LinearLayout cast on the root
      // is the last check and throws ClassCastException for any other root class.
      return new FragmentNotificationsBinding((LinearLayout) rootView, btnStartShopping,
          ivNotificationSetting, llAll, llEmptyLayout, llOrders, llTransactional, recyclerView,
          swipeRefreshLayout, tvAll, tvOrders, tvTransactional, vAll, vOrders, vShadow,
          vTransactional);
    }
    // For example, if vShadow is absent, thirteen lookups succeed, id is left as R.id.vShadow, and
    // the message ends in id/vShadow; vTransactional is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this one ID is named, even when more children are missing, because the lookups stop at
    // the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
