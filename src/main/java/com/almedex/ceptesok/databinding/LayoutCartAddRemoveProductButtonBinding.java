/*
 * Binds the controls of a cart quantity button layout: decrease, increase and trash icons, a
 * progress bar and a count text inside a RelativeLayout root. bind resolves all five from a given
 * root, and inflate produces that root from the layout resource before calling bind, so both paths
 * end in the same checks.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedex.ceptesok.R;

public final class LayoutCartAddRemoveProductButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final ImageView ivThrash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCount;

  private LayoutCartAddRemoveProductButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDecrease, @NonNull ImageView ivIncrease, @NonNull ImageView ivThrash,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.ivThrash = ivThrash;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Succeeds only when every one of the five ids resolves to a child of the expected type; the
   * first null result stops the search and the remaining ids are not checked.
   */
  @NonNull
  public static LayoutCartAddRemoveProductButtonBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ivDecrease;
      ImageView ivDecrease = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      ImageView ivIncrease = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.ivThrash;
      ImageView ivThrash = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivThrash == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all child lookups pass, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view message.
      return new LayoutCartAddRemoveProductButtonBinding((RelativeLayout) view, ivDecrease,
          ivIncrease, ivThrash, progressBar, tvCount);
    }
    // Reached only through a break, so id holds the failing lookup; a layout lacking progressBar,
    // with the three icons present, reports the progressBar id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCartAddRemoveProductButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartAddRemoveProductButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the container type for the root's layout attributes;
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_add_remove_product_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
