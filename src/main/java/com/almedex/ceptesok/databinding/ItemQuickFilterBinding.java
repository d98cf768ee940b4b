/*
 * Wraps the item_quick_filter layout, exposing its CardView root and the filter-name text view.
 * inflate builds the tree and hands it to bind. bind checks the one required child and then calls
 * the private constructor, so both public fields are always set.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;

public final class ItemQuickFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvQuickFilterItem;

  @NonNull
  public final TextView tvQuickFilterName;

  private ItemQuickFilterBinding(@NonNull CardView rootView, @NonNull CardView cvQuickFilterItem,
      @NonNull TextView tvQuickFilterName) {
    this.rootView = rootView;
    this.cvQuickFilterItem = cvQuickFilterItem;
    this.tvQuickFilterName = tvQuickFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the root is added at most
    // once and only when attachToParent is true. Passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFilterBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    CardView cvQuickFilterItem = (CardView) rootView;

    // The root has already been cast to CardView, so a root of another type throws
    // ClassCastException before this lookup. cvQuickFilterItem and rootView are one object, and
    // changes through either affect the same card.
    int id = R.id.tv_quickFilterName;
    TextView tvQuickFilterName = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A missing tv_quickFilterName ends in a NullPointerException whose message carries that id's
    // resource name.
    if (tvQuickFilterName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemQuickFilterBinding((CardView) rootView, cvQuickFilterItem, tvQuickFilterName);
  }
}
