/*
 * Binds the layout_map_address_search layout, a LinearLayout root with a search field, search and
 * clear icons, an address list container, a RecyclerView, a show-more area and a count label, to
 * typed fields. inflate creates the view tree and bind resolves eight children by ID in a fixed
 * order. bind stops at the first absent child and reports it; only when all eight are found does
 * it build the binding, whose fields are then all non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutMapAddressSearchBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot. Unlike some other bindings, no field exposes it a
   * second time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressList;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flShowMoreAddresses;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llShowMoreAddresses;

  /**
   * The field name is kept exactly as the view's ID, recyclerview, so it matches
   * R.id.recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvNumberOfAddresses;

  /**
   * Private, so the only way to get an instance is through bind after its null checks.
   */
  private LayoutMapAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddressList, @NonNull AppCompatEditText etSearch,
      @NonNull FrameLayout flShowMoreAddresses, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llShowMoreAddresses,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvNumberOfAddresses) {
    this.rootView = rootView;
    this.clAddressList = clAddressList;
    this.etSearch = etSearch;
    this.flShowMoreAddresses = flShowMoreAddresses;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llShowMoreAddresses = llShowMoreAddresses;
    this.recyclerview = recyclerview;
    this.tvNumberOfAddresses = tvNumberOfAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's own root. Any attach is done
    // afterwards by hand.
    View root = inflater.inflate(R.layout.layout_map_address_search, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapAddressSearchBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one exit through the label. Setting id before each search means that
    // if, say, ivClear and recyclerview are both absent, the break at ivClear leaves id set to
    // ivClear, so only that view is reported.
    missingId: {
      id = R.id.clAddressList;
      ConstraintLayout clAddressList = ViewBindings.findChildViewById(rootView, id);
      if (clAddressList == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The result type is taken from the variable. A view with this ID but a different class
      // throws ClassCastException at the assignment instead of reaching the missing-view path.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flShowMoreAddresses;
      FrameLayout flShowMoreAddresses = ViewBindings.findChildViewById(rootView, id);
      if (flShowMoreAddresses == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llShowMoreAddresses;
      LinearLayout llShowMoreAddresses = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreAddresses == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvNumberOfAddresses;
      TextView tvNumberOfAddresses = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfAddresses == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The remaining eight arguments
      // are the views just checked.
      return new LayoutMapAddressSearchBinding((LinearLayout) rootView, clAddressList, etSearch,
          flShowMoreAddresses, ivClear, ivSearch, llShowMoreAddresses, recyclerview,
          tvNumberOfAddresses);
    }
    // Only reachable by a break. It turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
