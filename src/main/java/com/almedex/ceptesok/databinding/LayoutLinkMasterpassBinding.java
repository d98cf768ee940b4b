/*
 * Binds the layout_link_masterpass layout, a LinearLayout root with two DefaultButton views and a
 * phone-number TextView, to typed fields. The inflate overloads create the tree and bind checks
 * that all three children exist before constructing the binding. If a child is absent, bind throws
 * with that child's ID in the message.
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

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class LayoutLinkMasterpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnAllow;

  @NonNull
  public final DefaultButton btnSkip;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Reached only from bind once every child has been found, which is what keeps the fields
   * non-null.
   */
  private LayoutLinkMasterpassBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnAllow, @NonNull DefaultButton btnSkip,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnSkip = btnSkip;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkMasterpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkMasterpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's own root. Attaching, when asked, is done
    // separately afterwards.
    View root = inflater.inflate(R.layout.layout_link_masterpass, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkMasterpassBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btnAllow, btnSkip, tvPhoneNumber. The first null breaks out
    // with id still set to that view's ID.
    missingId: {
      id = R.id.btnAllow;
      DefaultButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      DefaultButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutLinkMasterpassBinding((LinearLayout) rootView, btnAllow, btnSkip,
          tvPhoneNumber);
    }
    // Converts the numeric id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
