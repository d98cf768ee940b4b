/*
 * Gives typed access to the package-contents bottom sheet: an add-to-cart button, a header
 * ConstraintLayout, a RecyclerView and a label, under a LinearLayout root. Unlike most sheets
 * here, it binds no close icon. inflate builds the bottom_sheet_product_package_include tree and
 * delegates to bind, which resolves the four children in order. bind throws with the resource name
 * of the first missing one. A returned binding therefore always has all four fields set.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetProductPackageIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as DefaultButton; the layout must use that widget or a subclass under this id.
   */
  @NonNull
  public final DefaultButton btnAddToCart;

  @NonNull
  public final ConstraintLayout clPackageInclude;

  /**
   * bind locates the list only and sets no adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPackageInclude;

  private BottomSheetProductPackageIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnAddToCart, @NonNull ConstraintLayout clPackageInclude,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPackageInclude) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.clPackageInclude = clPackageInclude;
    this.recyclerView = recyclerView;
    this.tvPackageInclude = tvPackageInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductPackageIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is split from inflation: the inflater only reads layout params from the parent, and
   * addView attaches afterwards. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static BottomSheetProductPackageIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_product_package_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductPackageIncludeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The button is checked first, so if it and later views are all missing, btnAddToCart is the
      // one named.
      id = R.id.btnAddToCart;
      DefaultButton btnAddToCart = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.clPackageInclude;
      // A view of another class under this id throws ClassCastException at the cast, before the
      // null check runs.
      ConstraintLayout clPackageInclude =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPackageInclude == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPackageInclude;
      TextView tvPackageInclude = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackageInclude == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root must be a LinearLayout.
      return new BottomSheetProductPackageIncludeBinding((LinearLayout) rootView, btnAddToCart,
          clPackageInclude, recyclerView, tvPackageInclude);
    }
    // For example, if the RecyclerView is absent, id remains R.id.recyclerView after the break.
    // The message then carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
