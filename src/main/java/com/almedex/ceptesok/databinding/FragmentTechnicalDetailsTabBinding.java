/*
 * Binds the technical-details tab layout, a LinearLayout root holding one RecyclerView, to typed
 * fields. Both inflate methods end in bind. bind either returns a binding whose list is non-null
 * or throws an exception naming the missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

public final class FragmentTechnicalDetailsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTechnicalDetails;

  private FragmentTechnicalDetailsTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTechnicalDetails) {
    this.rootView = rootView;
    this.rvTechnicalDetails = rvTechnicalDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnicalDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicalDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Adding happens
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_technical_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnicalDetailsTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block is the only way past the return, so the lines after it form the
    // missing-view path.
    missingId: {
      id = R.id.rvTechnicalDetails;
      RecyclerView rvTechnicalDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTechnicalDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout, even though the
      // list was found.
      return new FragmentTechnicalDetailsTabBinding((LinearLayout) rootView, rvTechnicalDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
