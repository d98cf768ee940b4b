/*
 * Binds the customer-service layout, storing three LinearLayout containers, a toolbar and three
 * text views from a LinearLayout root as final fields. inflate inflates fragment_customer_service
 * and passes its root to bind. bind finds each id in field order and builds the object through the
 * private constructor only if all seven are present; otherwise it throws NullPointerException
 * naming the first missing id.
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
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llCall, llCallStore and llSendMail are typed as LinearLayout, so changing any of them in the
   * layout to another container class makes bind's cast throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCallStore;

  @NonNull
  public final LinearLayout llSendMail;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  /**
   * tvCallNumber and tvSendMail are plain TextView while tvCallStoreText is DefaultTextView; each
   * field type sets the cast that bind applies.
   */
  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final DefaultTextView tvCallStoreText;

  @NonNull
  public final TextView tvSendMail;

  private FragmentCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llCallStore,
      @NonNull LinearLayout llSendMail, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvCallNumber, @NonNull DefaultTextView tvCallStoreText,
      @NonNull TextView tvSendMail) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llCallStore = llCallStore;
    this.llSendMail = llSendMail;
    this.toolbar = toolbar;
    this.tvCallNumber = tvCallNumber;
    this.tvCallStoreText = tvCallStoreText;
    this.tvSendMail = tvSendMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root, left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llCall;
      LinearLayout llCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCallStore;
      LinearLayout llCallStore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallStore == null) {
        break missingId;
      }

      id = R.id.llSendMail;
      LinearLayout llSendMail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSendMail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallNumber;
      TextView tvCallNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallNumber == null) {
        break missingId;
      }

      id = R.id.tvCallStoreText;
      DefaultTextView tvCallStoreText = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallStoreText == null) {
        break missingId;
      }

      id = R.id.tvSendMail;
      TextView tvSendMail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendMail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups succeeded.
      return new FragmentCustomerServiceBinding((LinearLayout) rootView, llCall, llCallStore,
          llSendMail, toolbar, tvCallNumber, tvCallStoreText, tvSendMail);
    }
    // id holds the first failed lookup, so only that view is named even if others after it are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
