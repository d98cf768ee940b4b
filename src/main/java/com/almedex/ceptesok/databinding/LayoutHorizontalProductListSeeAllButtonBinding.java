/*
 * Binds a see-all button layout with a FrameLayout root, whose required children are an image, a
 * LinearLayout and a label. inflate loads the layout and calls bind, which looks up the image, the
 * LinearLayout and the label in that order. The first one not found stops the lookup, and its
 * resource name goes into a NullPointerException, so a returned holder always has all three views.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutHorizontalProductListSeeAllButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSeeAll;

  @NonNull
  public final LinearLayout llSeeAll;

  @NonNull
  public final TextView tvSeeAll;

  private LayoutHorizontalProductListSeeAllButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSeeAll, @NonNull LinearLayout llSeeAll, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.ivSeeAll = ivSeeAll;
    this.llSeeAll = llSeeAll;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalProductListSeeAllButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalProductListSeeAllButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater hands back the button root; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.layout_horizontal_product_list_see_all_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalProductListSeeAllButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so a break always leaves id pointing at the view that was not
      // found.
      id = R.id.ivSeeAll;
      ImageView ivSeeAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.llSeeAll;
      LinearLayout llSeeAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // This cast is unchecked, so a root other than a FrameLayout throws ClassCastException.
      return new LayoutHorizontalProductListSeeAllButtonBinding((FrameLayout) rootView, ivSeeAll,
          llSeeAll, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
