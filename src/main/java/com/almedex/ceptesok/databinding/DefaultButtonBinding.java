/*
 * Binds the children of the default_button layout into a caller-supplied parent, for layouts whose
 * views are added straight into that parent. The single inflate method inflates into parent and
 * then binds on parent. The binding's root is therefore the container the caller passed, not a new
 * view. bind needs the icon, the inner LinearLayout and the text, and throws naming the first one
 * missing.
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

public final class DefaultButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind. After inflate, that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDefaultButton;

  @NonNull
  public final LinearLayout llDefaultButton;

  @NonNull
  public final TextView tvDefaultButton;

  private DefaultButtonBinding(@NonNull View rootView, @NonNull ImageView ivDefaultButton,
      @NonNull LinearLayout llDefaultButton, @NonNull TextView tvDefaultButton) {
    this.rootView = rootView;
    this.ivDefaultButton = ivDefaultButton;
    this.llDefaultButton = llDefaultButton;
    this.tvDefaultButton = tvDefaultButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since an annotation does not stop a null argument at run time. A null parent
    // fails here with message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent because parent is non-null.
    // Calling this twice on the same parent would add a second set of views.
    inflater.inflate(R.layout.default_button, parent);
    // Binding on parent works because the inflated children now sit below it, where
    // findChildViewById searches.
    return bind(parent);
  }

  @NonNull
  public static DefaultButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDefaultButton;
      ImageView ivDefaultButton = ViewBindings.findChildViewById(rootView, R.id.ivDefaultButton);
      if (ivDefaultButton == null) {
        break missingId;
      }

      id = R.id.llDefaultButton;
      LinearLayout llDefaultButton = ViewBindings.findChildViewById(rootView, R.id.llDefaultButton);
      if (llDefaultButton == null) {
        break missingId;
      }

      id = R.id.tvDefaultButton;
      TextView tvDefaultButton = ViewBindings.findChildViewById(rootView, R.id.tvDefaultButton);
      if (tvDefaultButton == null) {
        break missingId;
      }

      return new DefaultButtonBinding(rootView, ivDefaultButton, llDefaultButton, tvDefaultButton);
    }
    // Example: if the inner LinearLayout is absent, the message ends with the resource name of
    // R.id.llDefaultButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
