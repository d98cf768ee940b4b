/*
 * Gives typed access to the three LinearLayout rows, the toolbar and the two text views of the
 * fragment_g2m_customer_service layout. The inflate methods inflate that layout and hand its root
 * to bind. bind looks up six child views by id, throws on the first missing one, and otherwise
 * wraps them together with a LinearLayout root.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;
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

@SuppressWarnings({"ALL", "RedundantSuppression"})
public final class FragmentG2mCustomerServiceBinding implements ViewBinding {
  // Returned by getRoot. bind casts the root it receives to LinearLayout, so a root of another
  // class throws ClassCastException.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llContactForm;

  @NonNull
  public final LinearLayout llSendMail;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvSendMail;

  // Only bind calls this, and only after all six views were found, so no field is null.
  private FragmentG2mCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llContactForm,
      @NonNull LinearLayout llSendMail, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvCallNumber, @NonNull TextView tvSendMail) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llContactForm = llContactForm;
    this.llSendMail = llSendMail;
    this.toolbar = toolbar;
    this.tvCallNumber = tvCallNumber;
    this.tvSendMail = tvSendMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done through addView below, so parent must be non-null when
    // attachToParent is true. Otherwise parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_g2m_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that failed. For example, a layout without tvCallNumber
    // ends here with id equal to R.id.tvCallNumber, after llCall through toolbar were found.
    missingId: {
      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llContactForm;
      LinearLayout llContactForm = ViewBindings.findChildViewById(rootView, id);
      if (llContactForm == null) {
        break missingId;
      }

      id = R.id.llSendMail;
      LinearLayout llSendMail = ViewBindings.findChildViewById(rootView, id);
      if (llSendMail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallNumber;
      TextView tvCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNumber == null) {
        break missingId;
      }

      id = R.id.tvSendMail;
      TextView tvSendMail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMail == null) {
        break missingId;
      }

      return new FragmentG2mCustomerServiceBinding((LinearLayout) rootView, llCall, llContactForm,
          llSendMail, toolbar, tvCallNumber, tvSendMail);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
