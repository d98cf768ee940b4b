/*
 * Binds the views of the snacky_item layout, which inflate adds straight into a given parent
 * rather than producing a separate root. The binding's root is therefore the parent itself. bind
 * searches that parent for the three required children by id and throws on the first that is
 * missing. inflate has no attach flag and no parentless overload.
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

import com.almedex.ceptesok.R;

public final class SnackyItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container the views were inflated into, not an element
   * of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSnackyItem;

  @NonNull
  public final LinearLayout llSnackyItem;

  @NonNull
  public final TextView tvSnackyItem;

  private SnackyItemBinding(@NonNull View rootView, @NonNull ImageView ivSnackyItem,
      @NonNull LinearLayout llSnackyItem, @NonNull TextView tvSnackyItem) {
    this.rootView = rootView;
    this.ivSnackyItem = ivSnackyItem;
    this.llSnackyItem = llSnackyItem;
    this.tvSnackyItem = tvSnackyItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent even though it is annotated NonNull, so a null from a caller that ignores the
    // annotation fails here with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the content to parent, and bind is then given parent, not the
    // inflater's return value, as the root.
    inflater.inflate(R.layout.snacky_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SnackyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSnackyItem;
      ImageView ivSnackyItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSnackyItem == null) {
        break missingId;
      }

      id = R.id.llSnackyItem;
      LinearLayout llSnackyItem = ViewBindings.findChildViewById(rootView, id);
      if (llSnackyItem == null) {
        break missingId;
      }

      id = R.id.tvSnackyItem;
      TextView tvSnackyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackyItem == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View.
      return new SnackyItemBinding(rootView, ivSnackyItem, llSnackyItem, tvSnackyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
