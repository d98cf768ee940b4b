/*
 * Binds the item_autocomplete_street layout, a LinearLayout holding one street text view, to a
 * typed field. inflate creates the layout and passes its root to bind, which finds the text view
 * or throws with its resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class ItemAutocompleteStreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStreet;

  private ItemAutocompleteStreetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes do not produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params. If attachToParent is true, the root is
    // added afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_autocomplete_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteStreetBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvStreet;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException, even
      // after the text view was found.
      return new ItemAutocompleteStreetBinding((LinearLayout) rootView, tvStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
