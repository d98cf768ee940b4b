/*
 * Binds a section layout whose root is a LinearLayout holding a button, an image, a RecyclerView
 * and a message text, and exposes each of them as a final field. Callers either inflate the layout
 * through inflate, which hands the new view to bind, or pass an already inflated view straight to
 * bind. The constructor is private, so bind is the only place an instance is made, and every field
 * is resolved once there and never reassigned.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

public final class LayoutExtraProductsSectionBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ImageView ivExtraProductsLogo;

  @NonNull
  public final RecyclerView rvExtraProducts;

  @NonNull
  public final TextView tvExtraProductsMessage;

  private LayoutExtraProductsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSeeAll, @NonNull ImageView ivExtraProductsLogo,
      @NonNull RecyclerView rvExtraProducts, @NonNull TextView tvExtraProductsMessage) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.ivExtraProductsLogo = ivExtraProductsLogo;
    this.rvExtraProducts = rvExtraProducts;
    this.tvExtraProductsMessage = tvExtraProductsMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static LayoutExtraProductsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-supplied layout params and is left
    // unattached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraProductsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, so bind always receives the
    // inflated root itself; attaching is a separate step, and passing attachToParent as true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_extra_products_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraProductsSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      AppCompatButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.ivExtraProductsLogo;
      ImageView ivExtraProductsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraProductsLogo == null) {
        break missingId;
      }

      id = R.id.rvExtraProducts;
      RecyclerView rvExtraProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraProducts == null) {
        break missingId;
      }

      id = R.id.tvExtraProductsMessage;
      TextView tvExtraProductsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraProductsMessage == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new LayoutExtraProductsSectionBinding((LinearLayout) rootView, btnSeeAll,
          ivExtraProductsLogo, rvExtraProducts, tvExtraProductsMessage);
    }
    // id still holds the id whose lookup returned null; getResourceName gives its
    // package:type/entry form, e.g. one ending in id/rvExtraProducts when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
