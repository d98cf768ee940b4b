/*
 * Binds the two required views of R.layout.map_address_search_adapter_item: a TextView and a plain
 * View under a LinearLayout root. inflate delegates to bind, which throws NullPointerException
 * naming the first id it cannot find under the root.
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

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class MapAddressSearchAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View vDivider;

  private MapAddressSearchAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddressSearchAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddressSearchAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.map_address_search_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddressSearchAdapterItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Only reached once tv_address has been found. vDivider stays a plain View, so no cast can
      // fail here.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new MapAddressSearchAdapterItemBinding((LinearLayout) rootView, tvAddress, vDivider);
    }
    // id still holds the lookup that broke out; tv_address is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
